// Stand-in for Forge 1.12.2's IFluidHandlerItem: a fluid container item and what it becomes.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
