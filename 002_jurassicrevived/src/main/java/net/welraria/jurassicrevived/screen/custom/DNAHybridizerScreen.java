package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.screen.renderer.EnergyDisplayTooltipArea;
import net.welraria.jurassicrevived.util.MouseUtil;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the DNA hybridizer. Positions are offsets from the corner where the GUI texture is
 * drawn.
 */
public class DNAHybridizerScreen extends AbstractContainerScreen<DNAHybridizerMenu> {

    private static final ResourceLocation GUI_TEXTURE =
            Constants.rl("textures/gui/dna_hybridizer/dna_hybridizer_gui.png");

    private static final ResourceLocation ARROW_TEXTURE =
            Constants.rl("textures/gui/generic/arrow.png");

    private static final ResourceLocation WHITE_ARROW_TEXTURE =
            Constants.rl("textures/gui/generic/white_arrow.png");

    private static final ResourceLocation POWER_BAR_TEXTURE =
            Constants.rl("textures/gui/generic/power_bar.png");

    private EnergyDisplayTooltipArea energyInfoArea;

    public DNAHybridizerScreen(DNAHybridizerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97731_ = 10000;
        this.f_97729_ = 10000;
        assignEnergyInfoArea();
    }

    private void renderEnergyAreaTooltip(GuiGraphics guiGraphics, int pMouseX, int pMouseY, int x, int y) {
        // The hit box (160, 11, 8 by 64) is one pixel inside the power bar at (159, 10, 10 by 66)
        // on every side. Move both together.
        if(isMouseAboveArea(pMouseX, pMouseY, x, y, 160, 11, 8, 64) && JRConfigManager.get().requirePower) {
            guiGraphics.m_280677_(f_96547_, energyInfoArea.getTooltips(), Optional.empty(), pMouseX - x, pMouseY - y);
        }
    }

    private void assignEnergyInfoArea() {
        // Must use the same corner formula and 160, 11 offset as the hover test, or the drawn area
        // and its tooltip drift apart.
        energyInfoArea = new EnergyDisplayTooltipArea(((f_96543_ - f_97726_) / 2) + 160, ((f_96544_ - f_97727_) / 2) + 11, f_97732_.blockEntity.getEnergyStorage(null));
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int pMouseX, int pMouseY) {
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        if(JRConfigManager.get().requirePower) renderEnergyAreaTooltip(guiGraphics, pMouseX, pMouseY, x, y);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);

        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        guiGraphics.m_280163_(GUI_TEXTURE, x, y, 0, 0, f_97726_, f_97727_, 176, 166);

        // The grey arrow is the base. The white arrow is drawn over it at the same spot, 104, 35,
        // while crafting.
        guiGraphics.m_280163_(ARROW_TEXTURE, x + 104, y + 35, 0, 0, 24, 16, 24, 16);

        if(JRConfigManager.get().requirePower) guiGraphics.m_280163_(POWER_BAR_TEXTURE, x + 159, y + 10, 0, 0, 10, 66, 10, 66);
    }


    private void RenderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        if(f_97732_.isCrafting()) {
            // The width is taken straight from the menu with no clamp, so it must stay within
            // 0..24, the texture width. For example, 12 shows the left half.
            guiGraphics.m_280163_(WHITE_ARROW_TEXTURE, x + 104, y + 35, 0, 0, f_97732_.getScaledArrowProgress(), 16, 24, 16);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        m_280072_(guiGraphics, mouseX, mouseY);

        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // Drawn after the super call so it sits above what that call draws.
        RenderProgressArrow(guiGraphics, x, y);

        // Shown only under the same flag as the power bar.
        if(JRConfigManager.get().requirePower) energyInfoArea.render(guiGraphics);
    }

    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }
}
