/*
 * Builds the container for the liquid duplicator with the same layout as the item duplicator: tile
 * slots 0 and 1 first, then the player grid shared through ContainerQuantumDuplicator.playerSlots.
 * Button id 0 cycles the tile's multiplier and id 1 its container mode. Any other id returns
 * false, and a shift-click returns the empty stack, so nothing moves.
 */
package com.belroren.dupefurnace.inventory;

import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerQuantumLiquidDuplicator extends Container {
    private final TileQuantumLiquidDuplicator tile;

    public ContainerQuantumLiquidDuplicator(InventoryPlayer playerInventory, TileQuantumLiquidDuplicator tile) {
        this.tile = tile;
        this.func_75146_a(new Slot(tile, 0, 44, 64));
        this.func_75146_a(new Slot(tile, 1, 116, 64));
        for (Slot slot : ContainerQuantumDuplicator.playerSlots(playerInventory)) {
            this.func_75146_a(slot);
        }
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
        if (id == 1) {
            tile.cycleContainerMode();
            return true;
        }
        return false;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }
}
