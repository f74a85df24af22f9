/*
 * Client screen for the liquid duplicator. It uses the same 176 by 166 panel as the item screen,
 * with a multiplier button (id 0) and a mode button (id 1) whose labels are re-read from the tile
 * on each update. It also draws two tank gauges with hover tooltips. Both buttons only send their
 * id to the open container. The input gauge sits at panel offset (15, 32) and the output gauge at
 * (144, 32), each 12 by 52. The background pass draws the bars and the render pass tests the same
 * rectangles for tooltips, so moving a gauge means changing both places.
 */
package com.belroren.dupefurnace.gui;

import com.belroren.dupefurnace.inventory.ContainerQuantumLiquidDuplicator;
import com.belroren.dupefurnace.tile.TileQuantumLiquidDuplicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidTank;

public class GuiQuantumLiquidDuplicator extends GuiContainer {

    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("dupefurnace", "textures/gui/quantum_liquid_duplicator.png");

    private final InventoryPlayer playerInventory;
    private final TileQuantumLiquidDuplicator tile;
    private GuiButton multiplierButton;
    private GuiButton modeButton;

    public GuiQuantumLiquidDuplicator(InventoryPlayer playerInventory, TileQuantumLiquidDuplicator tile) {
        super(new ContainerQuantumLiquidDuplicator(playerInventory, tile));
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
        this.field_146292_n.clear();

        multiplierButton = new GuiButton(0, x + 53, y + 18, 60, 20, "x" + tile.getMultiplier());
        modeButton = new GuiButton(1, x + 33, y + 42, 100, 20, getModeText());

        // The click handler tells the buttons apart by their id, not by their position in this
        // list.
        this.field_146292_n.add(multiplierButton);
        this.field_146292_n.add(modeButton);
    }

    private String getModeText() {
        return tile.isContainerInputMode() ? "Mode: Input" : "Mode: Extract";
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, 0);
        } else if (button.field_146127_k == 1) {
            // Id 1 travels the same path as the multiplier button; only the id value distinguishes
            // the two actions.
            this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, 1);
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (multiplierButton != null) {
            multiplierButton.field_146126_j = "x" + tile.getMultiplier();
        }
        if (modeButton != null) {
            modeButton.field_146126_j = getModeText();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);

        // These rectangles must match the ones given to drawTankBar. The coordinates are
        // panel-relative because isPointInRect subtracts the panel offset itself.
        if (isPointInRect(15, 32, 12, 52, mouseX, mouseY)) {
            drawTankTooltip(mouseX, mouseY, tile.getInputTank());
        }
        if (isPointInRect(144, 32, 12, 52, mouseX, mouseY)) {
            drawTankTooltip(mouseX, mouseY, tile.getOutputTank());
        }
    }

    private boolean isPointInRect(int x, int y, int width, int height, int mouseX, int mouseY) {
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        mouseX -= guiLeft;
        mouseY -= guiTop;
        // The test widens the rectangle by one pixel on every side. For the input gauge,
        // panel-relative x from 14 to 27 and y from 31 to 84 count as inside.
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    private void drawTankTooltip(int mouseX, int mouseY, FluidTank tank) {
        List<String> tooltip = new ArrayList<>();
        // A tank holding a fluid object with zero amount is shown as empty, the same as a null
        // fluid.
        if (tank.getFluid() != null && tank.getFluidAmount() > 0) {
            tooltip.add(tank.getFluid().getLocalizedName());
            tooltip.add(tank.getFluidAmount() + " / " + tank.getCapacity() + " mB");
        } else {
            tooltip.add("Empty");
        }
        this.func_146283_a(tooltip, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_146110_a(x, y, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        drawTankBar(x + 15, y + 32, 12, 52, tile.getInputTank());
        drawTankBar(x + 144, y + 32, 12, 52, tile.getOutputTank());
    }

    private void drawTankBar(int x, int y, int width, int height, FluidTank tank) {
        // The colours are packed ARGB with full alpha. The fill always uses this one blue,
        // whatever fluid the tank holds.
        int backgroundColor = 0xFF555555;
        int borderColor = 0xFF000000;
        int fluidColor = 0xFF3FA7FF;

        Gui.func_73734_a(x, y, x + width, y + height, backgroundColor);
        int filled = getScaledTankHeight(tank, height);
        // The fill sits inside the one-pixel border and grows upward from the bottom edge. The
        // borders are drawn last so they cover the edges of both the background and the fill.
        if (filled > 0) {
            Gui.func_73734_a(x + 1, y + height - filled, x + width - 1, y + height - 1, fluidColor);
        }
        Gui.func_73734_a(x, y, x + width, y + 1, borderColor);
        Gui.func_73734_a(x, y + height - 1, x + width, y + height, borderColor);
        Gui.func_73734_a(x, y, x + 1, y + height, borderColor);
        Gui.func_73734_a(x + width - 1, y, x + width, y + height, borderColor);
    }

    private int getScaledTankHeight(FluidTank tank, int maxHeight) {
        if (tank.getFluid() != null && tank.getFluidAmount() > 0) {
            // Integer division rounds down. For example, a 52-pixel gauge on a tank of capacity
            // 16000 holding 300 mB gives 300*52/16000 = 0, so no fill shows until 308 mB, which
            // gives 1.
            return (tank.getFluidAmount() * maxHeight) / tank.getCapacity();
        }
        return 0;
    }

    private String getTankText(FluidTank tank) {
        if (tank.getFluid() != null && tank.getFluidAmount() > 0) {
            return tank.getFluid().getLocalizedName() + " " + tank.getFluidAmount() + "/" + tank.getCapacity() + " mB";
        }
        return "Empty";
    }
}
