// Stand-in for Forge 1.12.2's SidedInvWrapper: the slots one face of a sided inventory reaches.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {
    private final ISidedInventory inventory;
    private final EnumFacing side;

    public SidedInvWrapper(ISidedInventory inventory, EnumFacing side) {
        this.inventory = inventory;
        this.side = side;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A slot number past this face's slots throws here, where Forge's wrapper returns the
        // stack untouched.
        int index = inventory.func_180463_a(side)[slot];
        ItemStack current = inventory.func_70301_a(index);
        if (stack.func_190926_b() || !inventory.func_94041_b(index, stack) || !inventory.func_180462_a(index, stack, side)
                || !current.func_190926_b() && !(ItemStack.func_179545_c(current, stack) && ItemStack.func_77970_a(current, stack))) {
            return stack;
        }
        int held = current.func_190926_b() ? 0 : current.func_190916_E();
        int moved = Math.min(stack.func_190916_E(), Math.min(inventory.func_70297_j_(), stack.func_77976_d()) - held);
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack put = stack.func_77946_l();
            put.func_190920_e(held + moved);
            inventory.func_70299_a(index, put);
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A slot number past this face's slots throws here, where Forge's wrapper returns the
        // empty stack.
        int index = inventory.func_180463_a(side)[slot];
        ItemStack current = inventory.func_70301_a(index);
        if (amount <= 0 || current.func_190926_b() || !inventory.func_180461_b(index, current, side)) return ItemStack.field_190927_a;
        if (!simulate) return inventory.func_70298_a(index, amount);
        ItemStack taken = current.func_77946_l();
        taken.func_190920_e(Math.min(amount, current.func_190916_E()));
        return taken;
    }
}
