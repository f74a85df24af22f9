// Stand-in for the game's start: loads Dupe Furnace as FML would, makes a world and a player, places both
// machines, right-clicks each and plays one short round on each screen, printing what each step shows.
package net.minecraft.client.main;

import com.belroren.dupefurnace.DupeFurnaceMod;
import com.belroren.dupefurnace.init.ModBlocks;
import com.belroren.dupefurnace.init.ModModels;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    public static final BlockPos ITEM_POS = new BlockPos(0, 0, 2);
    public static final BlockPos LIQUID_POS = new BlockPos(2, 0, 0);

    /**
     * Unlike Minecraft's main, which reads launch options from args and starts the game client,
     * this ignores args. It only loads the mod, places both machines and prints what a short
     * scripted round of clicks and ticks shows.
     */
    public static void main(String[] args) throws Exception {
        Loader.load(Side.CLIENT, DupeFurnaceMod.class, ModModels.class);
        for (Block block : Block.REGISTRY) System.out.println("Block registered: " + block.getRegistryName());
        for (Item item : Item.REGISTRY) {
            if (item instanceof ItemBlock) System.out.println("Item block registered: " + item.getRegistryName() + ", model " + ModelLoader.MODELS.get(item));
        }
        World world = newWorld();

        GuiScreen screen = rightClick(world, ITEM_POS);
        System.out.println("Right-clicked the Quantum Duplicator: " + screen.getClass().getSimpleName() + " shows " + show(screen, 0, 0));
        TileQuantumDuplicator tile = (TileQuantumDuplicator) world.func_175625_s(ITEM_POS);
        tile.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
        for (int tick = 0; tick < 3; tick++) tile.func_73660_a();
        System.out.println("3 diamonds in slot 0, 3 ticks at x2: slot 1 holds " + describe(tile.func_70301_a(1)));
        click(screen, 0);
        System.out.println("Clicked the multiplier button: the tile is at x" + tile.getMultiplier() + ", the screen shows " + show(screen, 0, 0));

        screen = rightClick(world, LIQUID_POS);
        System.out.println("Right-clicked the Quantum Liquid Duplicator: " + screen.getClass().getSimpleName() + " shows " + show(screen, 0, 0));
        TileQuantumLiquidDuplicator liquid = (TileQuantumLiquidDuplicator) world.func_175625_s(LIQUID_POS);
        liquid.func_70299_a(0, new ItemStack(Items.field_151131_as));
        liquid.func_73660_a();
        System.out.println("A water bucket in slot 0, 1 tick at x2: the output tank holds " + liquid.getOutputTank().getFluidAmount()
                + " mB of " + liquid.getOutputTank().getFluid().getLocalizedName() + ", slot 1 holds " + describe(liquid.func_70301_a(1)));
        System.out.println("Hovering the output tank: the screen shows " + show(screen, 125 + 150, 37 + 58));
        click(screen, 1);
        System.out.println("Clicked the mode button: the screen shows " + show(screen, 0, 0));
    }

    public static World newWorld() {
        World world = new World();
        Minecraft.func_71410_x().field_71439_g = new EntityPlayer(world);
        world.func_175656_a(ITEM_POS, ModBlocks.QUANTUM_DUPLICATOR.func_176223_P());
        world.func_175656_a(LIQUID_POS, ModBlocks.QUANTUM_LIQUID_DUPLICATOR.func_176223_P());
        return world;
    }

    public static GuiScreen rightClick(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        return Minecraft.func_71410_x().field_71462_r;
    }

    public static void click(GuiScreen screen, int buttonId) throws IOException {
        for (GuiButton button : new ArrayList<>(screen.field_146292_n)) {
            if (button.field_146127_k == buttonId) {
                screen.func_73864_a(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2, 0);
            }
        }
    }

    public static List<String> show(GuiScreen screen, int mouseX, int mouseY) {
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
        drawn.clear();
        screen.func_73876_c();
        screen.func_73863_a(mouseX, mouseY, 0.0F);
        return new ArrayList<>(drawn);
    }

    private static String describe(ItemStack stack) {
        return stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName();
    }
}
