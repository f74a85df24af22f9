// Stand-in for Forge 1.12.2's FluidTank: one fluid up to a capacity, filled and drained.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidTank implements IFluidHandler {
    private final int capacity;
    private FluidStack fluid;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() { return fluid; }
    public void setFluid(FluidStack fluid) { this.fluid = fluid; }
    public int getFluidAmount() { return fluid == null ? 0 : fluid.amount; }
    public int getCapacity() { return capacity; }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] { new IFluidTankProperties() {
            @Override public FluidStack getContents() { return fluid == null ? null : fluid.copy(); }
            @Override public int getCapacity() { return capacity; }
        } };
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0 || fluid != null && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        // Replaces the stored stack but, unlike Forge's tank, calls no change hook and fires no
        // fluid event.
        if (doFill && filled > 0) fluid = new FluidStack(resource, getFluidAmount() + filled);
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        return resource != null && resource.isFluidEqual(fluid) ? drain(resource.amount, doDrain) : null;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0) return null;
        FluidStack drained = new FluidStack(fluid, Math.min(maxDrain, fluid.amount));
        if (doDrain) fluid = fluid.amount == drained.amount ? null : new FluidStack(fluid, fluid.amount - drained.amount);
        return drained;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        // An empty tank writes nothing, where Forge writes an "Empty" marker.
        return fluid == null ? compound : fluid.writeToNBT(compound);
    }

    public FluidTank readFromNBT(NBTTagCompound compound) {
        fluid = FluidStack.loadFluidStackFromNBT(compound);
        return this;
    }
}
