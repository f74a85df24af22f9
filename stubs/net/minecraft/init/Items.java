// Stand-in for Minecraft 1.12.2's Items: the vanilla items that the mod and its tests use.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_190931_a = item("air", 64);
    public static final Item field_151045_i = item("diamond", 64);
    public static final Item field_151048_u = item("diamond_sword", 1);
    public static final Item field_151133_ar = item("bucket", 16);
    public static final Item field_151131_as = item("water_bucket", 1);
    public static final Item field_151129_at = item("lava_bucket", 1);

    private static Item item(String name, int maxStackSize) {
        Item item = new Item().func_77625_d(maxStackSize).setRegistryName("minecraft", name);
        Item.REGISTRY.register(item);
        return item;
    }
}
