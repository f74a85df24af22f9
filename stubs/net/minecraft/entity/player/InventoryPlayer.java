// Stand-in for Minecraft 1.12.2's InventoryPlayer: 36 slots, the hotbar first.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(36, ItemStack.field_190927_a);

    /**
     * Reports 36 slots, where Minecraft's inventory adds armour and off-hand for 41.
     */
    @Override public int func_70302_i_() { return items.size(); }
    @Override public ItemStack func_70301_a(int index) { return items.get(index); }
    @Override public void func_70299_a(int index, ItemStack stack) { items.set(index, stack); }
}
