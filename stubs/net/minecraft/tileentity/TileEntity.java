// Stand-in for Minecraft 1.12.2's TileEntity with Forge's capability and data packet hooks.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    public static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public void func_145834_a(World world) { field_145850_b = world; }
    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
    /**
     * Does nothing, where Minecraft marks the chunk for saving and updates comparators.
     */
    public void func_70296_d() { }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // An unregistered class is written with no id, where Minecraft throws.
        REGISTRY.forEach((id, type) -> { if (type == getClass()) compound.func_74778_a("id", id.toString()); });
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
    public SPacketUpdateTileEntity func_189518_D_() { return null; }
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { }
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }

    public static TileEntity func_190200_a(World world, NBTTagCompound compound) {
        try {
            // An unknown id or a failed construction throws here, where Minecraft logs a warning
            // and returns null.
            TileEntity tile = REGISTRY.get(new ResourceLocation(compound.func_74779_i("id"))).getDeclaredConstructor().newInstance();
            tile.func_145834_a(world);
            tile.func_145839_a(compound);
            return tile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
