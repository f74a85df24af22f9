/*
 * Maps a GUI id and block position to a GUI object for that side. The server side gets a container
 * and the client side gets the matching screen, each built from the player's inventory field and
 * the duplicator tile at that position. Id 0 selects the item duplicator and id 1 the liquid
 * duplicator. The tile must be of the matching class, otherwise null is returned and nothing
 * opens.
 */
package com.belroren.dupefurnace.gui;

import com.belroren.dupefurnace.inventory.ContainerQuantumDuplicator;
import com.belroren.dupefurnace.inventory.ContainerQuantumLiquidDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
    /**
     * These ids must match the ones used when the GUI is opened; both the server and client
     * methods branch on them.
     */
    public static final int QUANTUM_DUPLICATOR = 0;
    public static final int QUANTUM_LIQUID_DUPLICATOR = 1;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == QUANTUM_DUPLICATOR) {
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
            if (tile instanceof TileQuantumDuplicator) {
                return new ContainerQuantumDuplicator(player.field_71071_by, (TileQuantumDuplicator) tile);
            }
        }
        if (ID == QUANTUM_LIQUID_DUPLICATOR) {
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
            if (tile instanceof TileQuantumLiquidDuplicator) {
                return new ContainerQuantumLiquidDuplicator(player.field_71071_by, (TileQuantumLiquidDuplicator) tile);
            }
        }
        // Reached for an unknown id, or when the tile at the position is missing or belongs to the
        // other duplicator type.
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == QUANTUM_DUPLICATOR) {
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
            if (tile instanceof TileQuantumDuplicator) {
                // The screen constructs its own container from the same inventory and tile, so no
                // container is passed in here.
                return new GuiQuantumDuplicator(player.field_71071_by, (TileQuantumDuplicator) tile);
            }
        }
        if (ID == QUANTUM_LIQUID_DUPLICATOR) {
            TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
            if (tile instanceof TileQuantumLiquidDuplicator) {
                return new GuiQuantumLiquidDuplicator(player.field_71071_by, (TileQuantumLiquidDuplicator) tile);
            }
        }
        return null;
    }
}
