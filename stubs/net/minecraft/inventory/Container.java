// Stand-in for Minecraft 1.12.2's Container: the server side of an open screen.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public int field_75152_c;
    public List<Slot> field_75151_b = new ArrayList<>();

    /**
     * Minecraft's version also numbers the slot and tracks an empty stack for it; this stub only
     * appends the slot.
     */
    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    public abstract boolean func_75145_c(EntityPlayer player);

    public boolean func_75140_a(EntityPlayer player, int id) { return false; }

    public ItemStack func_82846_b(EntityPlayer player, int index) { return func_75139_a(index).func_75211_c(); }
}
