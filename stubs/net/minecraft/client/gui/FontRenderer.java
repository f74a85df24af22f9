// Stand-in for Minecraft 1.12.2's FontRenderer: each string drawn is recorded, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    /**
     * The returned end x assumes 6 per character, unlike Minecraft, which measures each glyph and
     * renders the text.
     */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + text.length() * 6;
    }
}
