// Stand-in for Minecraft 1.12.2's GuiContainer: a screen over a container, drawn in layers.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, where it shows the hovered slot's item
     * tooltip.
     */
    protected void func_191948_b(int mouseX, int mouseY) { }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected abstract void func_146979_b(int mouseX, int mouseY);
}
