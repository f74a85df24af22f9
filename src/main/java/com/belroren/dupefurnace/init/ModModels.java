/*
 * On the client only, binds each duplicator block's item form to a model at "dupefurnace:<name>"
 * with the "inventory" variant.
 */
package com.belroren.dupefurnace.init;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "dupefurnace", value = Side.CLIENT)
public class ModModels {
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // The item is looked up from the block, so it must already be registered by
        // ModBlocks.registerItemBlocks; 0 is the metadata the model applies to.
        Item quantumDuplicatorItemBlock = Item.func_150898_a(ModBlocks.QUANTUM_DUPLICATOR);
        ModelLoader.setCustomModelResourceLocation(quantumDuplicatorItemBlock, 0, 
                new ModelResourceLocation("dupefurnace:quantum_duplicator", "inventory"));
        Item quantumLiquidDuplicatorItemBlock = Item.func_150898_a(ModBlocks.QUANTUM_LIQUID_DUPLICATOR);
        ModelLoader.setCustomModelResourceLocation(quantumLiquidDuplicatorItemBlock, 0, 
                new ModelResourceLocation("dupefurnace:quantum_liquid_duplicator", "inventory"));
    }
}
