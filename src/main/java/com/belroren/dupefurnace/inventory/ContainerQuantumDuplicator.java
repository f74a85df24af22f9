/*
 * Builds the container behind the duplicator's screen. The tile's slots 0 and 1 come first as
 * container slots 0 and 1, then the 36 player slots from playerSlots, so the player's slots sit at
 * container indices 2 to 37. Whether the player may keep the screen open is left to the tile,
 * button id 0 cycles the tile's multiplier, and a shift-click returns the empty stack, so nothing
 * moves.
 */
package com.belroren.dupefurnace.inventory;

import com.belroren.dupefurnace.tile.TileQuantumDuplicator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerQuantumDuplicator extends Container {
    private final TileQuantumDuplicator tile;

    public ContainerQuantumDuplicator(InventoryPlayer playerInventory, TileQuantumDuplicator tile) {
        this.tile = tile;
        this.func_75146_a(new Slot(tile, 0, 44, 64));
        this.func_75146_a(new Slot(tile, 1, 116, 64));
        for (Slot slot : playerSlots(playerInventory)) {
            this.func_75146_a(slot);
        }
    }

    /**
     * Lays out the 27 main-inventory slots (indices 9 to 35) in three rows starting at y 84, then
     * the hotbar (indices 0 to 8) at y 142. For example, row 1, column 2 is index 2 + 9 + 9 = 20,
     * at x 44 and y 102.
     */
    static List<Slot> playerSlots(InventoryPlayer playerInventory) {
        List<Slot> slots = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                slots.add(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            slots.add(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        return slots;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tile.func_70300_a(player);
    }

    @Override
    public boolean func_75140_a(EntityPlayer player, int id) {
        if (id == 0) {
            tile.cycleMultiplier();
            return true;
        }
        return false;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }
}
