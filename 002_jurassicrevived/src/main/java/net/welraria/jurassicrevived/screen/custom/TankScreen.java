package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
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
 * Screen for the tank: background and the tank between the container slot (44, 34) and the output
 * slot (116, 34), with its tooltip. The fluid comes from the menu, which holds what the server last
 * sent with ModPackets.sendTankSync.
 */
public class TankScreen extends class_465<TankMenu> {

    private static final class_2960 GUI_TEXTURE =
            Constants.rl("textures/gui/tank/tank_gui.png");

    private static final int TANK_X = 80;
    private static final int TANK_Y = 18;

    private FluidTankRenderer fluidRenderer;

    public TankScreen(TankMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Move the inventory and title labels off-screen
        this.field_25270 = 10000;
        this.field_25268 = 10000;

        fluidRenderer = new FluidTankRenderer(TankBlockEntity.CAPACITY, true, 16, 50);
    }

    /**
     * The tank's tooltip (fluid, amount of capacity) while the mouse is over the 16x50 tank. The
     * position subtracts the panel origin, as the foreground is drawn relative to it.
     */
    @Override
    protected void method_2388(final class_332 guiGraphics, final int pMouseX, final int pMouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        if (isMouseAboveArea(pMouseX, pMouseY, x, y, TANK_X, TANK_Y, fluidRenderer.getWidth(), fluidRenderer.getHeight())) {
            guiGraphics.method_51437(this.field_22793, fluidRenderer.getTooltip(field_2797.getFluid(), class_1836.field_41070),
                    Optional.empty(), pMouseX - x, pMouseY - y);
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
        fluidRenderer.render(guiGraphics, x + TANK_X, y + TANK_Y, field_2797.getFluid());
    }

    @Override
    public void method_25394(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    public static boolean isMouseAboveArea(int pMouseX, int pMouseY, int x, int y,
                                           int offsetX, int offsetY, int width, int height) {
        return MouseUtil.isMouseOver(pMouseX, pMouseY, x + offsetX, y + offsetY, width, height);
    }
}
