/*
 * Runs each feature through the stub game as a player would meet it: registration after loading,
 * right-clicking a placed machine into its container and screen, and ticking tiles to multiply
 * items and fluids. It also covers buttons, tooltips, saving and client sync, side capabilities
 * and asset files. Screens are read through Main.show, which returns the strings drawn in one
 * frame.
 */
package com.belroren.dupefurnace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belroren.dupefurnace.gui.GuiHandler;
import com.belroren.dupefurnace.gui.GuiQuantumDuplicator;
import com.belroren.dupefurnace.gui.GuiQuantumLiquidDuplicator;
import com.belroren.dupefurnace.init.ModBlocks;
import com.belroren.dupefurnace.inventory.ContainerQuantumDuplicator;
import com.belroren.dupefurnace.inventory.ContainerQuantumLiquidDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/** What the mod does, one test each, going through the mod as the host joins it. */
public class MachinesTest extends DupeFurnaceTest {

    @Test
    public void loadingRegistersTilesGuiHandlerBlocksItemBlocksAndModels() {
        // The GUI handler must be registered under the mod instance itself, the key openGui looks
        // it up by.
        assertTrue(NetworkRegistry.INSTANCE.handlers.get(DupeFurnaceMod.INSTANCE) instanceof GuiHandler);
        assertSame(TileQuantumDuplicator.class, TileEntity.REGISTRY.get(new ResourceLocation("dupefurnace:quantum_duplicator")));
        assertSame(TileQuantumLiquidDuplicator.class, TileEntity.REGISTRY.get(new ResourceLocation("dupefurnace:quantum_liquid_duplicator")));
        Block[] blocks = { ModBlocks.QUANTUM_DUPLICATOR, ModBlocks.QUANTUM_LIQUID_DUPLICATOR };
        String[] names = { "dupefurnace:quantum_duplicator", "dupefurnace:quantum_liquid_duplicator" };
        // Each block needs an item registered under the block's own name; that item must be the
        // one the block maps back to, and it must use that name's inventory model variant.
        for (int i = 0; i < blocks.length; i++) {
            assertSame(blocks[i], Block.REGISTRY.getValue(new ResourceLocation(names[i])));
            Item item = Item.REGISTRY.getValue(new ResourceLocation(names[i]));
            assertSame(item, Item.func_150898_a(blocks[i]));
            assertEquals(new ModelResourceLocation(names[i], "inventory"), ModelLoader.MODELS.get(item));
        }
    }

    @Test
    public void eachMachineOpensItsOwnContainerAndScreenOnRightClick() {
        // Per machine: where it stands, the container and screen classes it must open, and the
        // strings its screen draws at mouse (0, 0) with default settings.
        Object[][] machines = {
            { Main.ITEM_POS, ContainerQuantumDuplicator.class, GuiQuantumDuplicator.class, Arrays.asList("x2") },
            { Main.LIQUID_POS, ContainerQuantumLiquidDuplicator.class, GuiQuantumLiquidDuplicator.class, Arrays.asList("x2", "Mode: Input") } };
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        for (Object[] machine : machines) {
            GuiScreen screen = Main.rightClick(world, (BlockPos) machine[0]);
            Container container = player.field_71070_bA;
            assertSame(machine[1], container.getClass());
            assertSame(machine[2], screen.getClass());
            // The container held by the screen must carry the same window id as the player's open
            // container, which the stub openGui assigns to both.
            assertEquals(container.field_75152_c, ((GuiContainer) screen).field_147002_h.field_75152_c);
            // Two machine slots plus the player's 36 inventory slots.
            assertEquals(2 + 36, container.field_75151_b.size());
            assertTrue(container.func_75145_c(player));
            IInventory tile = (IInventory) world.func_175625_s((BlockPos) machine[0]);
            // Container slot 0 must return the very stack placed in the tile, so the slots read
            // the tile's inventory rather than a copy.
            tile.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
            assertSame(tile.func_70301_a(0), container.func_75139_a(0).func_75211_c());
            assertTrue(container.func_82846_b(player, 0).func_190926_b());
            assertEquals(machine[3], Main.show(screen, 0, 0));
        }
    }

    @Test
    public void itemsAreMultipliedAndNonStackablesComeOutOfTheBufferOneATick() {
        // Three items at the default x2: after three ticks slot 0 is empty and slot 1 holds 3 × 2
        // = 6.
        itemTile.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
        tick(itemTile, 3);
        assertTrue(itemTile.func_70301_a(0).func_190926_b());
        assertSame(Items.field_151045_i, itemTile.func_70301_a(1).func_77973_b());
        assertEquals(6, itemTile.func_70301_a(1).func_190916_E());

        itemTile.func_70304_b(1);
        // A non-stackable item cannot share slot 1, so its two copies wait in the buffer. After
        // one tick both are there, two more ticks move one copy out, and the second stays until
        // slot 1 is emptied.
        itemTile.func_70299_a(0, new ItemStack(Items.field_151048_u));
        tick(itemTile, 1);
        assertEquals(2, itemTile.getNonStackableBuffer().size());
        tick(itemTile, 2);
        assertSame(Items.field_151048_u, itemTile.func_70301_a(1).func_77973_b());
        assertEquals(1, itemTile.getNonStackableBuffer().size());
        itemTile.func_70304_b(1);
        tick(itemTile, 1);
        assertSame(Items.field_151048_u, itemTile.func_70301_a(1).func_77973_b());
        assertTrue(itemTile.getNonStackableBuffer().isEmpty());
    }

    @Test
    public void multiplierButtonCyclesTheTileOnBothScreens() throws Exception {
        GuiScreen screen = Main.rightClick(world, Main.ITEM_POS);
        // Each click steps the multiplier 4, 8, 16 and back to 2, and the label follows the tile.
        for (int expected : new int[] { 4, 8, 16, 2 }) {
            Main.click(screen, 0);
            assertEquals(expected, itemTile.getMultiplier());
            assertEquals(Arrays.asList("x" + expected), Main.show(screen, 0, 0));
        }
        // The liquid tile keeps its own multiplier, starting at 2, so one click brings it to 4.
        screen = Main.rightClick(world, Main.LIQUID_POS);
        Main.click(screen, 0);
        assertEquals(4, liquidTile.getMultiplier());
        assertEquals(Arrays.asList("x4", "Mode: Input"), Main.show(screen, 0, 0));
    }

    @Test
    public void bucketsAreDrainedInInputModeAndFilledInExtractMode() throws Exception {
        GuiScreen screen = Main.rightClick(world, Main.LIQUID_POS);
        // In input mode one water bucket gives 1000 mB, multiplied by 2 into the output tank
        // within the same tick, and leaves an empty bucket in slot 1.
        liquidTile.func_70299_a(0, new ItemStack(Items.field_151131_as));
        tick(liquidTile, 1);
        assertTrue(liquidTile.func_70301_a(0).func_190926_b());
        assertSame(Items.field_151133_ar, liquidTile.func_70301_a(1).func_77973_b());
        assertEquals(2000, liquidTile.getOutputTank().getFluidAmount());

        Main.click(screen, 1);
        assertFalse(liquidTile.isContainerInputMode());
        assertEquals(Arrays.asList("x2", "Mode: Extract"), Main.show(screen, 0, 0));
        liquidTile.func_70304_b(1);
        // Button 1 has switched to extract mode, so one of the two empty buckets is filled from
        // the output tank: 2000 − 1000 = 1000 mB left, and one empty bucket stays in slot 0.
        liquidTile.func_70299_a(0, new ItemStack(Items.field_151133_ar, 2));
        tick(liquidTile, 1);
        assertEquals(1, liquidTile.func_70301_a(0).func_190916_E());
        assertSame(Items.field_151131_as, liquidTile.func_70301_a(1).func_77973_b());
        assertEquals(1000, liquidTile.getOutputTank().getFluidAmount());
    }

    @Test
    public void eachTickUpTo1000MilliBucketsAreMultipliedIntoTheOutputTank() {
        // At most 1000 mB moves per tick, so 2500 takes three ticks (1000, 1000, 500), giving 2000
        // + 2000 + 1000 = 5000 mB out.
        liquidTile.getInputTank().fill(new FluidStack(FluidRegistry.WATER, 2500), true);
        tick(liquidTile, 1);
        assertEquals(1500, liquidTile.getInputTank().getFluidAmount());
        assertEquals(2000, liquidTile.getOutputTank().getFluidAmount());
        tick(liquidTile, 2);
        assertEquals(0, liquidTile.getInputTank().getFluidAmount());
        assertEquals(5000, liquidTile.getOutputTank().getFluidAmount());
        assertSame(FluidRegistry.WATER, liquidTile.getOutputTank().getFluid().getFluid());
    }

    @Test
    public void liquidScreenShowsATooltipOverEachTank() {
        GuiScreen screen = Main.rightClick(world, Main.LIQUID_POS);
        liquidTile.getOutputTank().fill(new FluidStack(FluidRegistry.WATER, 2000), true);
        // The first two drawn strings are the screen's own labels, as the hover between the tanks
        // shows, so the tooltip lines are what follows them.
        List<String> overInput = Main.show(screen, 125 + 20, 37 + 58);
        assertEquals(Arrays.asList("Empty"), overInput.subList(2, overInput.size()));
        List<String> overOutput = Main.show(screen, 125 + 150, 37 + 58);
        assertEquals(Arrays.asList("Water", "2000 / 64000 mB"), overOutput.subList(2, overOutput.size()));
        assertEquals(2, Main.show(screen, 125 + 90, 37 + 58).size());
    }

    @Test
    public void bothTilesSaveReadAndSyncTheirState() {
        // At x8 one of the two items becomes 8 copies, and after two ticks 7 = 8 − 1 remain
        // buffered; a tile built from the saved tag must rebuild that buffer.
        itemTile.setMultiplier(8);
        itemTile.func_70299_a(0, new ItemStack(Items.field_151048_u, 2));
        tick(itemTile, 2);
        NBTTagCompound saved = itemTile.func_189515_b(new NBTTagCompound());
        // TileEntity.create picks the class from the tag's registered id, so the saved id must map
        // back to the item duplicator; writing the read tile must give an equal tag.
        TileQuantumDuplicator read = (TileQuantumDuplicator) TileEntity.func_190200_a(world, saved);
        assertEquals(7, read.getNonStackableBuffer().size());
        assertEquals(saved, read.func_189515_b(new NBTTagCompound()));

        // One tick moves 1000 of the 1500 mB, leaving 500 in the input tank, which the client copy
        // must show after the sync.
        liquidTile.getInputTank().fill(new FluidStack(FluidRegistry.WATER, 1500), true);
        tick(liquidTile, 1);
        liquidTile.func_70299_a(0, new ItemStack(Items.field_151133_ar, 3));
        TileQuantumLiquidDuplicator client = new TileQuantumLiquidDuplicator();
        // Both mode values are sent, the non-default one first, so a client that skipped the mode
        // field would fail on one of them.
        for (boolean inputMode : new boolean[] { false, true }) {
            liquidTile.setContainerInputMode(inputMode);
            client.onDataPacket(null, liquidTile.func_189518_D_());
            assertEquals(liquidTile.func_189517_E_(), client.func_189515_b(new NBTTagCompound()));
            assertEquals(inputMode, client.isContainerInputMode());
        }
        assertEquals(500, client.getInputTank().getFluidAmount());
    }

    @Test
    public void facesInsertIntoTheInputAndExtractFromTheOutputAndPipesReachTheTanks() {
        // Three faces stand in for all sides. On each, both tiles accept items only into slot 0
        // and give them out only from slot 1.
        for (EnumFacing face : new EnumFacing[] { EnumFacing.UP, EnumFacing.DOWN, EnumFacing.NORTH }) {
            for (TileEntity tile : new TileEntity[] { itemTile, liquidTile }) {
                IInventory inventory = (IInventory) tile;
                assertTrue(tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, face));
                IItemHandler items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, face);
                assertTrue(items.insertItem(0, new ItemStack(Items.field_151045_i, 5), false).func_190926_b());
                assertEquals(5, items.insertItem(1, new ItemStack(Items.field_151045_i, 5), false).func_190916_E());
                assertTrue(items.extractItem(0, 64, false).func_190926_b());
                assertEquals(5, inventory.func_70301_a(0).func_190916_E());
                inventory.func_70299_a(1, new ItemStack(Items.field_151045_i, 6));
                assertEquals(6, items.extractItem(1, 64, false).func_190916_E());
                assertTrue(inventory.func_70301_a(1).func_190926_b());
                inventory.func_174888_l();
            }
        }
        // The fluid handler is asked for with a null side. Fills go to the input tank and drains
        // come from the output tank, even while the input holds water and the output holds lava.
        assertTrue(liquidTile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null));
        IFluidHandler fluids = liquidTile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null);
        assertEquals(1000, fluids.fill(new FluidStack(FluidRegistry.WATER, 1000), true));
        assertEquals(1000, liquidTile.getInputTank().getFluidAmount());
        liquidTile.getOutputTank().fill(new FluidStack(FluidRegistry.LAVA, 500), true);
        assertEquals(300, fluids.drain(300, true).amount);
        assertEquals(200, liquidTile.getOutputTank().getFluidAmount());
        assertEquals(64000, fluids.getTankProperties()[1].getCapacity());
    }

    @Test
    public void blockstatesModelsTexturesAndNamesAreOnTheClassPath() {
        String lang = read("/assets/dupefurnace/lang/en_us.lang");
        int blocks = 0;
        // Every registered block is checked and exactly two are counted, so only the mod's blocks
        // may be registered in this world.
        for (Block block : Block.REGISTRY) {
            String path = block.getRegistryName().toString().replace("dupefurnace:", "");
            // Follows each block from its blockstate's inventory model to that model's "all"
            // texture, then checks that the texture file and the lang name key exist.
            String model = find(read("/assets/dupefurnace/blockstates/" + path + ".json"), "\"inventory\"\\s*:\\s*\\{\\s*\"model\"\\s*:\\s*\"dupefurnace:(\\w+)\"");
            String texture = find(read("/assets/dupefurnace/models/block/" + model + ".json"), "\"all\"\\s*:\\s*\"dupefurnace:([\\w/]+)\"");
            assertNotNull(getClass().getResource("/assets/dupefurnace/textures/" + texture + ".png"));
            assertTrue(lang.contains("tile.dupefurnace." + path + ".name="));
            blocks++;
        }
        assertEquals(2, blocks);
        assertNotNull(getClass().getResource("/assets/dupefurnace/textures/gui/quantum_liquid_duplicator.png"));
    }

    private String read(String resource) {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one string; a missing resource gives a null stream, and Scanner throws.
        return new Scanner(getClass().getResourceAsStream(resource), "UTF-8").useDelimiter("\\A").next();
    }

    private static String find(String text, String regex) {
        // Returns group 1 of the first match; no match fails the test with the pattern as the
        // message.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(regex, matcher.find());
        return matcher.group(1);
    }
}
