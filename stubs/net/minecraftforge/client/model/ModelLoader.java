// Stand-in for Forge 1.12.2's ModelLoader: keeps each item's model; a missing blockstate file throws.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        String blockstate = "/assets/" + model.toString().split("#")[0].replace(":", "/blockstates/") + ".json";
        // Forge only records the model; this stub throws when no blockstate json is on the
        // classpath.
        if (ModelLoader.class.getResource(blockstate) == null) throw new IllegalStateException("Missing " + blockstate);
        MODELS.put(item, model);
    }
}
