// Stand-in for Minecraft 1.12.2's Slot: one slot of an inventory at its place on a screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int index;
    public final int field_75223_e;
    public final int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() { return inventory.func_70301_a(index); }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(index, stack);
        inventory.func_70296_d();
    }

    public boolean func_75214_a(ItemStack stack) { return true; }
}
