// Stand-in for Minecraft 1.12.2's Block with Forge's tile entity hooks.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final IForgeRegistry<Block> REGISTRY = new IForgeRegistry<>();
    private final IBlockState defaultState = () -> this;

    /**
     * Ignores the material, which Minecraft's Block keeps.
     */
    public Block(Material material) {
    }

    /**
     * Drops the name, which Minecraft keeps as the block's translation key.
     */
    public Block func_149663_c(String name) {
        return this;
    }

    public final IBlockState func_176223_P() { return defaultState; }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean hasTileEntity(IBlockState state) { return false; }

    public TileEntity createTileEntity(World world, IBlockState state) { return null; }
}
