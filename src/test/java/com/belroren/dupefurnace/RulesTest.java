/*
 * Checks the cases where a machine must wait or refuse: an output slot holding another item or
 * lacking room, a full non-stackable buffer, an output tank with another fluid or too little
 * space, buckets with nowhere to go, and an invalid saved multiplier. Each test sets slots and
 * tanks directly and then ticks.
 */
package com.belroren.dupefurnace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/** The rules the machines rest on: when they wait, and what they refuse. */
public class RulesTest extends DupeFurnaceTest {

    @Test
    public void itemDuplicatorWaitsWhileTheOutputHoldsAnotherItemOrHasNoRoom() {
        // A bucket in slot 1 is a different item, so no diamond is used.
        itemTile.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
        itemTile.func_70299_a(1, new ItemStack(Items.field_151133_ar));
        tick(itemTile, 1);
        assertEquals(3, itemTile.func_70301_a(0).func_190916_E());
        assertSame(Items.field_151133_ar, itemTile.func_70301_a(1).func_77973_b());

        // 63 + 2 copies would pass the 64 a diamond stack holds, so all three diamonds stay.
        itemTile.func_70299_a(1, new ItemStack(Items.field_151045_i, 63));
        tick(itemTile, 1);
        assertEquals(3, itemTile.func_70301_a(0).func_190916_E());
        assertEquals(63, itemTile.func_70301_a(1).func_190916_E());
        IItemHandler hopper = itemTile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        assertEquals(1, hopper.insertItem(0, new ItemStack(Items.field_151045_i, 1), false).func_190916_E());
    }

    @Test
    public void nonStackableBufferNeverGoesPast64() {
        // At x16 four items make 64 copies: one sits in slot 1 and 63 in the buffer, and a fifth
        // item would bring the total to 79, so it waits. Freeing slot 1 moves one copy out, yet 62
        // + 16 = 78 still exceeds 64.
        itemTile.setMultiplier(16);
        itemTile.func_70299_a(0, new ItemStack(Items.field_151048_u, 5));
        tick(itemTile, 10);
        assertEquals(63, itemTile.getNonStackableBuffer().size());
        assertEquals(1, itemTile.func_70301_a(0).func_190916_E());
        itemTile.func_70304_b(1);
        tick(itemTile, 2);
        assertEquals(62, itemTile.getNonStackableBuffer().size());
        assertEquals(1, itemTile.func_70301_a(0).func_190916_E());
    }

    @Test
    public void liquidDuplicatorWaitsForTheSameFluidAndRoomInTheOutputTank() {
        liquidTile.getInputTank().fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        liquidTile.getOutputTank().fill(new FluidStack(FluidRegistry.LAVA, 1000), true);
        tick(liquidTile, 1);
        assertEquals(1000, liquidTile.getInputTank().getFluidAmount());
        assertSame(FluidRegistry.LAVA, liquidTile.getOutputTank().getFluid().getFluid());

        // 63000 of 64000 mB leaves 1000 mB of room, less than the 2000 one batch adds, so none of
        // the input is used, not even part of it.
        liquidTile.getOutputTank().setFluid(new FluidStack(FluidRegistry.WATER, 63000));
        tick(liquidTile, 1);
        assertEquals(1000, liquidTile.getInputTank().getFluidAmount());
        assertEquals(63000, liquidTile.getOutputTank().getFluidAmount());
    }

    @Test
    public void bucketsStayWhenTheOutputSlotCannotTakeWhatComesOut() {
        // The empty bucket has nowhere to go while slot 1 holds a diamond or a full stack of 16
        // buckets. The input tank stays empty, so the water is not drained ahead of time.
        liquidTile.func_70299_a(0, new ItemStack(Items.field_151131_as));
        liquidTile.func_70299_a(1, new ItemStack(Items.field_151045_i));
        tick(liquidTile, 1);
        assertSame(Items.field_151131_as, liquidTile.func_70301_a(0).func_77973_b());
        liquidTile.func_70299_a(1, new ItemStack(Items.field_151133_ar, 16));
        tick(liquidTile, 1);
        assertSame(Items.field_151131_as, liquidTile.func_70301_a(0).func_77973_b());
        assertNull(liquidTile.getInputTank().getFluid());

        // In extract mode a filled bucket cannot join the water bucket in slot 1, so the tank
        // keeps its 2000 mB.
        liquidTile.cycleContainerMode();
        liquidTile.func_70299_a(0, new ItemStack(Items.field_151133_ar));
        liquidTile.func_70299_a(1, new ItemStack(Items.field_151131_as));
        liquidTile.getOutputTank().fill(new FluidStack(FluidRegistry.WATER, 2000), true);
        tick(liquidTile, 1);
        assertSame(Items.field_151133_ar, liquidTile.func_70301_a(0).func_77973_b());
        assertEquals(2000, liquidTile.getOutputTank().getFluidAmount());
    }

    @Test
    public void invalidStoredMultiplierReadsBackAs2() {
        // 3 is not one of the steps 2, 4, 8, 16, so reading falls back to 2 rather than keeping
        // the 16 set before.
        NBTTagCompound saved = itemTile.func_189515_b(new NBTTagCompound());
        saved.func_74768_a("Multiplier", 3);
        itemTile.setMultiplier(16);
        itemTile.func_145839_a(saved);
        assertEquals(2, itemTile.getMultiplier());

        saved = liquidTile.func_189515_b(new NBTTagCompound());
        saved.func_74768_a("Multiplier", 3);
        liquidTile.setMultiplier(16);
        liquidTile.func_145839_a(saved);
        assertEquals(2, liquidTile.getMultiplier());
    }
}
