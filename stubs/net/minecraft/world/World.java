// Stand-in for Minecraft 1.12.2's World: block states and tile entities by position, server side, no clients.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K = false;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        // Drops the tile entity even when the state is unchanged, where Minecraft keeps it and
        // returns false.
        tiles.remove(pos);
        if (state.func_177230_c().hasTileEntity(state)) {
            TileEntity tile = state.func_177230_c().createTileEntity(this, state);
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            tiles.put(pos, tile);
        }
        return true;
    }

    public IBlockState func_180495_p(BlockPos pos) { return states.get(pos); }

    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }
}
