// Stand-in for Minecraft 1.12.2's ItemBlock: the item that stands for a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }
}
