// Stand-in for Minecraft 1.12.2's IInventory: numbered slots of item stacks.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();
    ItemStack func_70301_a(int index);
    void func_70299_a(int index, ItemStack stack);
    /**
     * Minecraft gives these methods no defaults; each inventory implements them, while here
     * func_191420_l is always false and func_94041_b accepts every stack.
     */
    default boolean func_191420_l() { return false; }
    default ItemStack func_70298_a(int index, int count) { return func_70301_a(index).func_77979_a(count); }
    default ItemStack func_70304_b(int index) { return func_70298_a(index, Integer.MAX_VALUE); }
    default int func_70297_j_() { return 64; }
    default void func_70296_d() { }
    default boolean func_70300_a(EntityPlayer player) { return true; }
    default void func_174889_b(EntityPlayer player) { }
    default void func_174886_c(EntityPlayer player) { }
    default boolean func_94041_b(int index, ItemStack stack) { return true; }
    default int func_174887_a_(int id) { return 0; }
    default void func_174885_b(int id, int value) { }
    default int func_174890_g() { return 0; }
    default void func_174888_l() { }
    default String func_70005_c_() { return "container.inventory"; }
    default boolean func_145818_k_() { return false; }
}
