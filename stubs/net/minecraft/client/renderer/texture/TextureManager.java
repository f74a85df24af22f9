// Stand-in for Minecraft 1.12.2's TextureManager: binding a texture that is not on the class path throws.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        if (TextureManager.class.getResource("/assets/" + location.toString().replace(':', '/')) == null) {
            throw new IllegalStateException("Missing texture " + location);
        }
    }
}
