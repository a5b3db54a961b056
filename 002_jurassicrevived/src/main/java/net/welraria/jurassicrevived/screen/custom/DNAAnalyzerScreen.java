/*
 * Draws the DNA analyzer panel centred in the window, with its background, slot hint icons, an
 * optional power bar, a DNA strand whose drawn slice shrinks as the menu's progress value rises,
 * and an energy tooltip. Every position is an offset from the panel's top-left corner, recomputed
 * each frame from the window and panel sizes. The power bar, its hover tooltip and the energy
 * readout appear only when the config's requirePower flag is set. The tooltip area is built once
 * in init, so it keeps the absolute panel position from that call.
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
import net.minecraft.class_3532;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class DNAAnalyzerScreen extends class_465<DNAAnalyzerMenu> {
    private static final class_2960 GUI_TEXTURE = Constants.rl("textures/gui/dna_analyzer/dna_analyzer_gui.png");
    private static final class_2960 DNA_TEXTURE = Constants.rl("textures/gui/generic/syringe_dna.png");
    private static final class_2960 POWER_BAR_TEXTURE = Constants.rl("textures/gui/generic/power_bar.png");
    private static final class_2960 TEST_TUBE_TEXTURE = Constants.rl("textures/gui/generic/test_tube.png");
    private static final class_2960 SYRINGE_TEXTURE = Constants.rl("textures/gui/generic/syringe.png");

    private EnergyDisplayTooltipArea energyInfoArea;

    public DNAAnalyzerScreen(DNAAnalyzerMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Both label coordinates are moved far outside the 176x166 panel, so that label text is
        // drawn out of sight.
        this.field_25270 = 10000;
        this.field_25268 = 10000;
        // Must run after super init, which sets the panel size used here to turn the (160,11)
        // offset into absolute screen coordinates.
        assignEnergyInfoArea();
    }

    private void renderEnergyAreaTooltip( class_332 guiGraphics, int pMouseX, int pMouseY, int x, int y) {
        // The hover rectangle is 8x64 at offset (160,11), one pixel inside the 10x66 power bar
        // drawn at (159,10). The mouse position is shifted by x,y because this is called from the
        // foreground pass, whose drawing is relative to the panel corner.
        if (isMouseAboveArea(pMouseX, pMouseY, x, y, 160, 11, 8, 64) && JRConfigManager.get().requirePower) {
            guiGraphics.method_51437(this.field_22793, energyInfoArea.getTooltips(), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void assignEnergyInfoArea() {
        energyInfoArea = new EnergyDisplayTooltipArea(((field_22789 - field_2792) / 2) + 160, ((field_22790 - field_2779) / 2) + 11,
                field_2797.blockEntity.getEnergyStorage(null));
    }

    @Override
    protected void method_2388( class_332 guiGraphics, int pMouseX, int pMouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        if(JRConfigManager.get().requirePower){
            renderEnergyAreaTooltip(guiGraphics, pMouseX, pMouseY, x, y);
        }
    }

    @Override
    protected void method_2389( class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        guiGraphics.method_25290(GUI_TEXTURE, x, y, 0.0F, 0.0F, field_2792, field_2779, 176, 166);

        // These hint icons sit at the same offsets as the menu's test-tube slot (57,35) and
        // frog-material slot (80,7).
        guiGraphics.method_25290(TEST_TUBE_TEXTURE, x + 57, y + 35, 0.0F, 0.0F, 16, 16, 16, 16);
        guiGraphics.method_25290(SYRINGE_TEXTURE, x + 80, y + 7, 0.0F, 0.0F, 16, 16, 16, 16);

        if(JRConfigManager.get().requirePower){
            guiGraphics.method_25290(POWER_BAR_TEXTURE, x + 159, y + 10, 0.0F, 0.0F, 10, 66, 10, 66);
        }

    }

    private void RenderProgressArrow(class_332 guiGraphics, int x, int y) {
        if (field_2797.isCrafting()) {
            int fullW = 6;   // the FULL visible width
            int fullH = 16;   // the FULL visible height

            // how much of arrow is "done" (0..fullH), and the remainder at the bottom
            int visible   = class_3532.method_15340(field_2797.getScaledArrowProgress(), 0, fullH);
            // The clamp keeps both values within 0..16 even if progress exceeds its maximum.
            int remaining = fullH - visible;

            // source start in the texture:
            // we want the BOTTOM slice (which is 'remaining' tall), which begins at (fullH - remaining)
            int srcU = 0;
            // Skipping the first 'visible' rows keeps only the lower part of the texture. For
            // example, progress 40 of 80 scales to 8, so rows 8 to 15 of the 6x16 texture are
            // drawn, 8 rows tall. At full progress nothing is left, and the method returns before
            // drawing.
            int srcV = visible;

            // destination: start the filled portion AFTER the empty part,
            // i.e. skip (fullH - remaining) pixels downward from your anchor:
            int drawX = x + 85;
            // Shifting down by the same amount keeps the slice's bottom edge fixed at y+54.
            int drawY = y + 38 + visible;

            // nothing to show
            if (remaining <= 0) return;

            guiGraphics.method_25290(
                    DNA_TEXTURE,
                    drawX, drawY,   // cursor (x', y')
                    srcU,  srcV,    // u', v' (top-left of the bottom slice)
                    fullW, remaining, // u_width', v_width' (the ACTUAL slice size)
                    fullW, fullH      // texWidth, texHeight (sprite size used for UV math)
            );
        }
    }


    @Override
    public void method_25394( class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The order matters. The dimmed backdrop comes first, then the panel and slots, then item
        // tooltips. The strand and energy readout are drawn last, so they appear above everything
        // else, tooltips included.
        method_25420(guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        RenderProgressArrow(guiGraphics, x, y);
        if(JRConfigManager.get().requirePower){
            energyInfoArea.render(guiGraphics);
        }
    }

    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }

}
