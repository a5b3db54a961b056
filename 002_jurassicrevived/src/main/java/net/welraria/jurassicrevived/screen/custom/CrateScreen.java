package net.welraria.jurassicrevived.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Screen for both crates, drawn like a chest from the game's own container texture: the top part
 * holds one 18-pixel row per crate row, the bottom part the player inventory. The crate's name and
 * the inventory label stay visible.
 */
public class CrateScreen extends class_465<CrateMenu> {
    private static final class_2960 CONTAINER_TEXTURE =
            class_2960.method_60654("textures/gui/container/generic_54.png");

    public CrateScreen(CrateMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // 3 rows give 167, the height of the texture drawn; every further row adds 18.
        this.field_2779 = menu.getPlayerInventoryY() + 82;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(final class_332 guiGraphics, final float partialTick,
                               final int mouseX, final int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, CONTAINER_TEXTURE);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        int topHeight = field_2797.getRows() * 18 + 17;

        // The title strip and the crate rows, then the inventory part from v 126 of the texture.
        guiGraphics.method_25290(CONTAINER_TEXTURE, x, y, 0, 0, field_2792, topHeight, 256, 256);
        guiGraphics.method_25290(CONTAINER_TEXTURE, x, y + topHeight, 0, 126, field_2792, 96, 256, 256);
    }

    @Override
    public void method_25394(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }
}
