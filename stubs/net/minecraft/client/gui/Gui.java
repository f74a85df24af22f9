// Stand-in for Minecraft 1.12.2's Gui: shapes and textures draw nothing here.
package net.minecraft.client.gui;

/**
 * Both bodies are empty, so unlike Minecraft nothing is filled or textured.
 */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }
}
