package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.screen.renderer.EnergyDisplayTooltipArea;
import net.welraria.jurassicrevived.util.MouseUtil;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Screen for the power cell: background, the energy bar with its hover tooltip, and the stored
 * energy written out from the menu's data. The bar shows whether or not config requires power.
 */
public class PowerCellScreen extends class_465<PowerCellMenu> {

    private static final class_2960 GUI_TEXTURE =
            Constants.rl("textures/gui/power_cell/power_cell_gui.png");
    private static final class_2960 POWER_BAR_TEXTURE =
            Constants.rl("textures/gui/generic/power_bar.png");

    private EnergyDisplayTooltipArea energyInfoArea;

    public PowerCellScreen(PowerCellMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Move the inventory and title labels off-screen
        this.field_25270 = 10000;
        this.field_25268 = 10000;

        assignEnergyInfoArea();
    }

    /**
     * The hit box is 8x64 at (160, 11) from the panel origin, one pixel inside the 10x66 bar drawn
     * at (159, 10).
     */
    private void renderEnergyAreaTooltip(final class_332 guiGraphics, final int pMouseX, final int pMouseY, final int x, final int y) {
        if (isMouseAboveArea(pMouseX, pMouseY, x, y, 160, 11, 8, 64)) {
            guiGraphics.method_51437(this.field_22793, energyInfoArea.getTooltips(), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void assignEnergyInfoArea() {
        energyInfoArea = new EnergyDisplayTooltipArea(((field_22789 - field_2792) / 2) + 160, ((field_22790 - field_2779) / 2) + 11,
                field_2797.blockEntity.getEnergyStorage(null));
    }

    /**
     * The stored energy over the capacity, e.g. "250000 / 1000000 FE", left of the bar; drawn
     * relative to the panel origin like every foreground element.
     */
    @Override
    protected void method_2388(final class_332 guiGraphics, final int pMouseX, final int pMouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        guiGraphics.method_51439(this.field_22793,
                class_2561.method_43470(field_2797.getEnergy() + " / " + field_2797.getMaxEnergy() + " FE"),
                8, 38, 0x404040, false);
        renderEnergyAreaTooltip(guiGraphics, pMouseX, pMouseY, x, y);
    }

    @Override
    protected void method_2389(final class_332 guiGraphics, final float partialTick,
                               final int mouseX, final int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        guiGraphics.method_25290(GUI_TEXTURE, x, y, 0, 0, field_2792, field_2779, 176, 166);
        guiGraphics.method_25290(POWER_BAR_TEXTURE, x + 159, y + 10, 0, 0, 10, 66, 10, 66);
    }

    @Override
    public void method_25394(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);

        // The fill is drawn after super, so it sits above the background.
        energyInfoArea.render(guiGraphics);
    }

    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y,
                                           int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }
}
