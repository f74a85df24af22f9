// Stand-in for Forge 1.12.2's IFluidHandler: what pipes fill and drain.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    IFluidTankProperties[] getTankProperties();
    int fill(FluidStack resource, boolean doFill);
    FluidStack drain(FluidStack resource, boolean doDrain);
    FluidStack drain(int maxDrain, boolean doDrain);
}
