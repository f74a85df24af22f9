// Stand-in for Minecraft 1.12.2's client: the player, the screen shown and what draws it.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    public EntityPlayer field_71439_g;
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return textureManager; }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        // Sets the screen up at a fixed 427 by 240, where Minecraft uses the scaled window size.
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
