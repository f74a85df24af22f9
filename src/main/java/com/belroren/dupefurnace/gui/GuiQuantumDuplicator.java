/*
 * Client screen for the item duplicator: a fixed 176 by 166 panel with a single button labelled
 * "x" plus the tile's multiplier. Clicking the button only forwards id 0 to the open container.
 * The label is re-read from the tile on every update rather than set on click, so it shows the
 * tile's current value.
 */
package com.belroren.dupefurnace.gui;

import com.belroren.dupefurnace.inventory.ContainerQuantumDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumDuplicator;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiQuantumDuplicator extends GuiContainer {

    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("dupefurnace", "textures/gui/quantum_liquid_duplicator.png");

    private final InventoryPlayer playerInventory;
    private final TileQuantumDuplicator tile;
    private GuiButton multiplierButton;

    public GuiQuantumDuplicator(InventoryPlayer playerInventory, TileQuantumDuplicator tile) {
        super(new ContainerQuantumDuplicator(playerInventory, tile));
        this.playerInventory = playerInventory;
        this.tile = tile;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        // Clearing first means each call to this method leaves exactly one multiplier button
        // instead of stacking copies.
        this.field_146292_n.clear();

        // The offsets are relative to the panel's top-left corner, which is found with the same
        // centring formula used to draw the background.
        multiplierButton = new GuiButton(0, x + 58, y + 15, 60, 20, "x" + tile.getMultiplier());
        this.field_146292_n.add(multiplierButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            // Sends button 0 together with this container's window id instead of changing the tile
            // here. The multiplier changes wherever the container handles that id.
            this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, 0);
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (multiplierButton != null) {
            multiplierButton.field_146126_j = "x" + tile.getMultiplier();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        // Draws the whole texture at the panel size, with the texture size given as the same 176
        // by 166, so the image is mapped exactly once onto the panel.
        this.func_146110_a(x, y, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
    }
}
