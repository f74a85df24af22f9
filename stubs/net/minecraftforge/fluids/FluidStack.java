// Stand-in for Forge 1.12.2's FluidStack: an amount of one fluid, in mB.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) { this(stack.fluid, amount); }

    public Fluid getFluid() { return fluid; }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
    public boolean isFluidEqual(FluidStack other) { return other != null && other.fluid == fluid; }
    /**
     * Capitalises the fluid's name instead of translating it as Forge does.
     */
    public String getLocalizedName() { return fluid.getName().substring(0, 1).toUpperCase() + fluid.getName().substring(1); }

    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        compound.func_74778_a("FluidName", fluid.getName());
        compound.func_74768_a("Amount", amount);
        return compound;
    }

    public static FluidStack loadFluidStackFromNBT(NBTTagCompound compound) {
        Fluid fluid = FluidRegistry.getFluid(compound.func_74779_i("FluidName"));
        return fluid == null ? null : new FluidStack(fluid, compound.func_74762_e("Amount"));
    }
}
