// Stand-in for Minecraft 1.12.2's EntityPlayer with Forge's openGui, as in single player: the mod's
// server element becomes the open container and its client element is shown with the same window id.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private int windowId;

    public EntityPlayer(World world) {
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Opens container and screen in one call, unlike Forge, where the server opens the container
     * and a packet has the client open the screen.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.handlers.get(mod);
        Container container = (Container) handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (container == null) return;
        windowId = windowId % 100 + 1;
        container.field_75152_c = windowId;
        field_71070_bA = container;
        GuiScreen screen = (GuiScreen) handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        if (screen instanceof GuiContainer) ((GuiContainer) screen).field_147002_h.field_75152_c = windowId;
        Minecraft.func_71410_x().func_147108_a(screen);
    }
}
