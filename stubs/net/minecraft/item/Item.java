// Stand-in for Minecraft 1.12.2's Item: a stack limit and the registry of items by name.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final IForgeRegistry<Item> REGISTRY = new IForgeRegistry<>();
    private int maxStackSize = 64;

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int func_77639_j(ItemStack stack) {
        return maxStackSize;
    }

    public static Item func_150898_a(Block block) {
        // Only ItemBlocks placed in REGISTRY are found; any other block gives air.
        for (Item item : REGISTRY) {
            if (item instanceof ItemBlock && ((ItemBlock) item).block == block) return item;
        }
        return Items.field_190931_a;
    }
}
