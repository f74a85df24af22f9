/*
 * Creates the mod's two duplicator blocks once, as static instances, and registers them and their
 * item forms with Forge. registerBlocks must run before registerItemBlocks, because each ItemBlock
 * copies the registry name that was set on its block during block registration.
 */
package com.belroren.dupefurnace.init;

import com.belroren.dupefurnace.block.BlockQuantumDuplicator;
import com.belroren.dupefurnace.block.BlockQuantumLiquidDuplicator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;

public class ModBlocks {
    /**
     * Shared by registerBlocks, registerItemBlocks and ModModels, so every stage works on the same
     * block instance.
     */
    public static final BlockQuantumDuplicator QUANTUM_DUPLICATOR = new BlockQuantumDuplicator();
    public static final BlockQuantumLiquidDuplicator QUANTUM_LIQUID_DUPLICATOR = new BlockQuantumLiquidDuplicator();

    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        QUANTUM_DUPLICATOR.setRegistryName("dupefurnace", "quantum_duplicator");
        QUANTUM_DUPLICATOR.func_149663_c("dupefurnace.quantum_duplicator");
        event.getRegistry().register(QUANTUM_DUPLICATOR);
        
        QUANTUM_LIQUID_DUPLICATOR.setRegistryName("quantum_liquid_duplicator");
        QUANTUM_LIQUID_DUPLICATOR.func_149663_c("dupefurnace.quantum_liquid_duplicator");
        event.getRegistry().register(QUANTUM_LIQUID_DUPLICATOR);
    }
    
    public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
        ItemBlock quantumDuplicatorItem = new ItemBlock(QUANTUM_DUPLICATOR);
        // Reuses the block's name so the block and its item share one registry id; the name is
        // null if registerBlocks has not yet run.
        quantumDuplicatorItem.setRegistryName(QUANTUM_DUPLICATOR.getRegistryName());
        event.getRegistry().register(quantumDuplicatorItem);
        event.getRegistry().register(new ItemBlock(QUANTUM_LIQUID_DUPLICATOR).setRegistryName(QUANTUM_LIQUID_DUPLICATOR.getRegistryName()));
    }
}
