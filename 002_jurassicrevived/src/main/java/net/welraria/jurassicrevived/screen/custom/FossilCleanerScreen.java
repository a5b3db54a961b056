package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.entity.custom.FossilCleanerBlockEntity;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.screen.renderer.EnergyDisplayTooltipArea;
import net.welraria.jurassicrevived.screen.renderer.FluidTankRenderer;
import net.welraria.jurassicrevived.util.MouseUtil;
import net.minecraft.class_1661;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Screen for the fossil cleaner: background, the water tank on the left (16x50 at 7, 8) with its
 * tooltip, the cleaning bubbles between the fossil slot and the outputs, and, only when config
 * requires power, an energy bar with a hover tooltip. The layout is the one the JEI category shows.
 */
public class FossilCleanerScreen extends class_465<FossilCleanerMenu> {

    private static final class_2960 GUI_TEXTURE =
            Constants.rl("textures/gui/fossil_cleaner/fossil_cleaner_gui.png");
    private static final class_2960 BUBBLES_TEXTURE =
            Constants.rl("textures/gui/generic/bubbles.png");
    private static final class_2960 WHITE_BUBBLES_TEXTURE =
            Constants.rl("textures/gui/generic/white_bubbles.png");
    private static final class_2960 POWER_BAR_TEXTURE =
            Constants.rl("textures/gui/generic/power_bar.png");

    private static final int TANK_X = 7;
    private static final int TANK_Y = 8;

    private EnergyDisplayTooltipArea energyInfoArea;
    private FluidTankRenderer fluidRenderer;

    public FossilCleanerScreen(FossilCleanerMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Move the inventory and title labels off-screen
        this.field_25270 = 10000;
        this.field_25268 = 10000;

        assignEnergyInfoArea();
        // The tank shows the block entity's real capacity, so a full tank fills the whole 50 px.
        fluidRenderer = new FluidTankRenderer(FossilCleanerBlockEntity.TANK_CAPACITY, true, 16, 50);
    }

    /**
     * The hit box is 8x64 at (160, 11) from the panel origin, one pixel inside the 10x66 bar drawn
     * at (159, 10). The tooltip position subtracts the origin, so the caller must draw relative to
     * it.
     */
    private void renderEnergyAreaTooltip(final class_332 guiGraphics, final int pMouseX, final int pMouseY, final int x, final int y) {
        if (isMouseAboveArea(pMouseX, pMouseY, x, y, 160, 11, 8, 64) && JRConfigManager.get().requirePower) {
            guiGraphics.method_51437(this.field_22793, energyInfoArea.getTooltips(), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    /**
     * The tank's tooltip (fluid, amount of capacity) while the mouse is over the tank.
     */
    private void renderFluidTooltip(final class_332 guiGraphics, final int pMouseX, final int pMouseY, final int x, final int y) {
        if (isMouseAboveArea(pMouseX, pMouseY, x, y, TANK_X, TANK_Y, fluidRenderer.getWidth(), fluidRenderer.getHeight())) {
            guiGraphics.method_51437(this.field_22793, fluidRenderer.getTooltip(field_2797.blockEntity.getFluid(), class_1836.field_41070),
                    Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    /**
     * Runs from method_25426, so the area is rebuilt at the current centred origin each time that
     * runs.
     */
    private void assignEnergyInfoArea() {
        energyInfoArea = new EnergyDisplayTooltipArea(((field_22789 - field_2792) / 2) + 160, ((field_22790 - field_2779) / 2) + 11,
                field_2797.blockEntity.getEnergyStorage(null));
    }

    @Override
    protected void method_2388(final class_332 guiGraphics, final int pMouseX, final int pMouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        renderFluidTooltip(guiGraphics, pMouseX, pMouseY, x, y);
        if (JRConfigManager.get().requirePower) {
            renderEnergyAreaTooltip(guiGraphics, pMouseX, pMouseY, x, y);
        }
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
        // The coloured bubbles are the track; RenderProgressBubbles draws the white ones over them.
        guiGraphics.method_25290(BUBBLES_TEXTURE, x + 73, y + 37, 0, 0, 29, 12, 29, 12);

        fluidRenderer.render(guiGraphics, x + TANK_X, y + TANK_Y, field_2797.blockEntity.getFluid());

        if (JRConfigManager.get().requirePower) {
            guiGraphics.method_25290(POWER_BAR_TEXTURE, x + 159, y + 10, 0, 0, 10, 66, 10, 66);
        }
    }

    /**
     * Draws only the leftmost getScaledArrowProgress() pixels of the 29-pixel white bubbles, and
     * nothing while idle.
     */
    private void RenderProgressBubbles(class_332 guiGraphics, int x, int y) {
        if (field_2797.isCrafting()) {
            guiGraphics.method_25290(WHITE_BUBBLES_TEXTURE, x + 73, y + 37, 0, 0, field_2797.getScaledArrowProgress(),
                    12, 29, 12);
        }
    }

    /**
     * The bubbles and energy area are drawn after super, so they sit above the background and
     * slots.
     */
    @Override
    public void method_25394(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        RenderProgressBubbles(guiGraphics, x, y);

        if (JRConfigManager.get().requirePower) {
            energyInfoArea.render(guiGraphics);
        }
    }

    /**
     * Offsets are added to the panel origin, so callers pass panel-relative positions.
     */
    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y,
                                           int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }
}
