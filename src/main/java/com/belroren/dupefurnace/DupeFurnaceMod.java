/*
 * Registers the mod with Forge. During pre-initialization it registers both duplicator tile entity
 * classes under ids in the mod's namespace, and installs GuiHandler for this instance. The static
 * event subscribers hand block and item registration to ModBlocks. Registry events reach those
 * static methods through the class-level subscriber annotation, not through INSTANCE.
 */
package com.belroren.dupefurnace;

import com.belroren.dupefurnace.gui.GuiHandler;
import com.belroren.dupefurnace.init.ModBlocks;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(
    modid = DupeFurnaceMod.MODID,
    name = DupeFurnaceMod.NAME,
    version = DupeFurnaceMod.VERSION
)
@Mod.EventBusSubscriber
public class DupeFurnaceMod {
    /**
     * Serves both as the mod id and as the namespace of the two tile entity ids registered in
     * preInit.
     */
    public static final String MODID = "dupefurnace";
    public static final String NAME = "Dupe Furnace";
    public static final String VERSION = "1.0";

    /**
     * Forge fills this in with the loaded mod object; preInit passes the same object to the GUI
     * handler registration.
     */
    @Mod.Instance
    public static DupeFurnaceMod INSTANCE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerTileEntity(
            TileQuantumDuplicator.class,
            new ResourceLocation(MODID, "quantum_duplicator")
        );
        // GuiHandler only looks tiles up when a GUI opens, so registering it between the two tile
        // classes causes no ordering problem.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        GameRegistry.registerTileEntity(
            TileQuantumLiquidDuplicator.class,
            new ResourceLocation(MODID, "quantum_liquid_duplicator")
        );
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        ModBlocks.registerBlocks(event);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Item blocks are registered in the item event, which Forge fires after the block event,
        // so the blocks they wrap already exist.
        ModBlocks.registerItemBlocks(event);
    }
}
