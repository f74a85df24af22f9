/*
 * Makes the item duplicator block: an iron block that gets its own TileQuantumDuplicator when
 * placed. On right-click it opens the matching container and screen through the mod's GUI handler,
 * passing the block's coordinates so the handler can find that tile.
 */
package com.belroren.dupefurnace.block;

import com.belroren.dupefurnace.DupeFurnaceMod;
import com.belroren.dupefurnace.gui.GuiHandler;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockQuantumDuplicator extends Block {
    public BlockQuantumDuplicator() {
        super(Material.field_151573_f);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileQuantumDuplicator();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server side calls openGui; Forge then has the client show the screen, so the
        // client does nothing here.
        if (!world.field_72995_K) {
            player.openGui(DupeFurnaceMod.INSTANCE, GuiHandler.QUANTUM_DUPLICATOR, world,
                    pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // True on both sides marks the click as used, so the held item's own action does not run.
        return true;
    }
}
