/*
 * Draws the incubator's panel centred on screen, with an egg icon in the input slot and an arrow
 * that fills from the menu's synced progress. The energy bar, its fill and its tooltip come from
 * the block entity's storage and appear only when config requires power. Each pass computes the
 * same origin, half the space left around the panel, so the background, foreground and full render
 * passes stay aligned. Init fixes the energy area's position once per init.
 */
package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.screen.renderer.EnergyDisplayTooltipArea;
import net.welraria.jurassicrevived.util.MouseUtil;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Screen for the incubator: an egg icon under the input slot and the arrow to the incubated egg,
 * which fills while incubating. Positions are offsets from the corner where the GUI texture is
 * drawn.
 */
public class IncubatorScreen extends class_465<IncubatorMenu> {

    /**
     * Treated as 176x166 when drawn, matching the panel's default size.
     */
    private static final class_2960 GUI_TEXTURE =
            Constants.rl("textures/gui/incubator/incubator_gui.png");

    private static final class_2960 ARROW_TEXTURE =
            Constants.rl("textures/gui/generic/arrow.png");

    private static final class_2960 WHITE_ARROW_TEXTURE =
            Constants.rl("textures/gui/generic/white_arrow.png");

    private static final class_2960 POWER_BAR_TEXTURE =
            Constants.rl("textures/gui/generic/power_bar.png");

    /**
     * A 16x16 icon drawn at the input slot's position (56, 35).
     */
    private static final class_2960 EGG_TEXTURE =
            Constants.rl("textures/gui/generic/egg.png");

    /**
     * Holds screen coordinates computed in init, unlike the offsets used elsewhere here.
     */
    private EnergyDisplayTooltipArea energyInfoArea;

    public IncubatorScreen(IncubatorMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // A position of 10000 puts both the title and inventory labels off-screen.
        this.field_25270 = 10000;
        this.field_25268 = 10000;
        // Init runs again on resize, rebuilding the area at the new origin.
        assignEnergyInfoArea();
    }

    private void renderEnergyAreaTooltip(class_332 guiGraphics, int pMouseX, int pMouseY, int x, int y) {
        // The hover box is 8x64 at (160, 11), just inside the 10x66 bar drawn at (159, 10).
        if(isMouseAboveArea(pMouseX, pMouseY, x, y, 160, 11, 8, 64) && JRConfigManager.get().requirePower) {
            guiGraphics.method_51437(field_22793, energyInfoArea.getTooltips(), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void assignEnergyInfoArea() {
        // Example: a 320x240 screen gives origin (72, 37) and an area at (232, 48).
        energyInfoArea = new EnergyDisplayTooltipArea(((field_22789 - field_2792) / 2) + 160, ((field_22790 - field_2779) / 2) + 11, field_2797.blockEntity.getEnergyStorage(null));
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int pMouseX, int pMouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        if(JRConfigManager.get().requirePower) renderEnergyAreaTooltip(guiGraphics, pMouseX, pMouseY, x, y);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // White shader colour leaves the textures untinted.
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        guiGraphics.method_25290(GUI_TEXTURE, x, y, 0, 0, field_2792, field_2779, 176, 166);

        // The grey arrow is the base. The white arrow is drawn over it at the same spot, 80, 35,
        // while incubating.
        guiGraphics.method_25290(ARROW_TEXTURE, x + 80, y + 35, 0, 0, 24, 16, 24, 16);

        guiGraphics.method_25290(EGG_TEXTURE, x + 56, y + 35, 0, 0, 16, 16, 16, 16);

        // Only drawn with power required, like the fill and tooltip.
        if(JRConfigManager.get().requirePower) guiGraphics.method_25290(POWER_BAR_TEXTURE, x + 159, y + 10, 0, 0, 10, 66, 10, 66);
    }


    /**
     * Crops the white arrow to the progress width from the left; 18 of 24 pixels shows three
     * quarters. A zero width or no progress draws nothing.
     */
    private void RenderProgressArrow(class_332 guiGraphics, int x, int y) {
        if(field_2797.isCrafting()) {
            guiGraphics.method_25290(WHITE_ARROW_TEXTURE, x + 80, y + 35, 0, 0, field_2797.getScaledArrowProgress(), 16, 24, 16);
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Drawing after super puts the arrow and energy fill over the background; method_2380
        // shows the tooltip of the hovered item.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        method_2380(guiGraphics, mouseX, mouseY);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        RenderProgressArrow(guiGraphics, x, y);

        if(JRConfigManager.get().requirePower) energyInfoArea.render(guiGraphics);
    }

    /**
     * Shifts the panel-relative box by the origin before checking; origin (72, 37) moves (160, 11)
     * to (232, 48).
     */
    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }
}
