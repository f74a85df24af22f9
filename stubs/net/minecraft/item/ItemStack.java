// Stand-in for Minecraft 1.12.2's ItemStack: an item, a count and an optional tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    private final Item item;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(NBTTagCompound compound) {
        this(Item.REGISTRY.getValue(new ResourceLocation(compound.func_74779_i("id"))), compound.func_74762_e("Count"));
        if (compound.func_74764_b("tag")) tag = compound.func_74775_l("tag");
    }

    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190917_f(int amount) { count += amount; }
    public void func_190918_g(int amount) { count -= amount; }
    public boolean func_190926_b() { return item == null || item == Items.field_190931_a || count <= 0; }
    public int func_77976_d() { return item.func_77639_j(this); }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        // The copy shares the tag object, where Minecraft gives the copy its own copy of the tag.
        copy.tag = tag;
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        compound.func_74778_a("id", String.valueOf(item.getRegistryName()));
        compound.func_74768_a("Count", count);
        if (tag != null) compound.func_74782_a("tag", tag);
        return compound;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        // Compares only the items, where Minecraft also compares metadata.
        return a.item == b.item;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return Objects.equals(a.tag, b.tag);
    }
}
