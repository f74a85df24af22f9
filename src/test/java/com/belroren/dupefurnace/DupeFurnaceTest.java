/*
 * Gives each test class the loaded mod and each test a fresh world, so no tile state carries from
 * one test to the next. Subclasses reach the two placed machines through the fields and run them
 * with tick.
 */
package com.belroren.dupefurnace;

import com.belroren.dupefurnace.init.ModModels;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.client.main.Main;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Shared set-up: the mod loaded by the host, a new world with both machines placed. */
public abstract class DupeFurnaceTest {
    protected World world;
    protected TileQuantumDuplicator itemTile;
    protected TileQuantumLiquidDuplicator liquidTile;

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Side.CLIENT, DupeFurnaceMod.class, ModModels.class);
    }

    @Before
    public void placeMachines() {
        world = Main.newWorld();
        // These casts throw ClassCastException if the blocks placed by newWorld create other tile
        // classes.
        itemTile = (TileQuantumDuplicator) world.func_175625_s(Main.ITEM_POS);
        liquidTile = (TileQuantumLiquidDuplicator) world.func_175625_s(Main.LIQUID_POS);
    }

    /**
     * Calls update directly, once per count, so a test decides exactly how many machine cycles
     * run.
     */
    protected static void tick(ITickable tile, int ticks) {
        for (int i = 0; i < ticks; i++) {
            tile.func_73660_a();
        }
    }
}
