// Stand-in for Forge 1.12.2's IFluidTankProperties: what a tank holds and can hold.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {
    FluidStack getContents();
    int getCapacity();
}
