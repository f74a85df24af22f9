// Stand-in for Minecraft 1.12.2's GuiScreen: buttons, clicks and hovering text.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<>();

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() { }

    public void func_73876_c() { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
    }

    public void func_146276_q_() { }

    protected void func_146283_a(List<String> lines, int x, int y) {
        // Draws every line at the same point with no box, where Minecraft stacks the lines in a
        // tooltip beside the cursor.
        for (String line : lines) field_146297_k.field_71466_p.func_78276_b(line, x, y, 0xFFFFFF);
    }

    protected void func_146284_a(GuiButton button) throws IOException { }

    public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (GuiButton button : field_146292_n) {
            if (mouseButton == 0 && button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
        }
    }
}
