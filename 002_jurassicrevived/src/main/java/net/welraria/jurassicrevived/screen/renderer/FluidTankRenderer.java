package net.welraria.jurassicrevived.screen.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.architectury.fluid.FluidStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_7923;

/**
 * Draws a fluid tank of a fixed size and builds its tooltip. Amounts are in the mod's units, 1000
 * per bucket, like the block entities count them. The fluid rises from the bottom of the tank in
 * proportion to amount / capacity.
 */
public class FluidTankRenderer {
    private static final int TEXTURE_SIZE = 16;
    /** Water's default tint (the still texture is grey). Other fluids are drawn untinted. */
    private static final int WATER_COLOR = 0xFF3F76E4;

    private final long capacity;
    private final boolean showCapacity;
    private final int width;
    private final int height;

    /**
     * @param showCapacity when true the tooltip shows "amount / capacity mB", otherwise only the
     *                     amount.
     */
    public FluidTankRenderer(long capacity, boolean showCapacity, int width, int height) {
        this.capacity = capacity;
        this.showCapacity = showCapacity;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Tiles the fluid's still texture over the filled part of the tank at (x, y). Any amount above
     * zero shows at least one pixel; an amount above the capacity shows a full tank. Example: 250
     * of 64000 in a 50 px tank gives 1 px, 8000 of 16000 gives 25 px.
     */
    public void render(class_332 guiGraphics, int x, int y, FluidStack fluidStack) {
        if (fluidStack == null || fluidStack.isEmpty() || capacity <= 0) return;
        int filled = (int) Math.min(height, fluidStack.getAmount() * height / capacity);
        if (filled < 1) filled = 1;

        class_2960 texture = getStillTexture(fluidStack.getFluid());
        int color = isWater(fluidStack.getFluid()) ? WATER_COLOR : 0xFFFFFFFF;
        RenderSystem.setShaderColor(((color >> 16) & 0xFF) / 255.0F, ((color >> 8) & 0xFF) / 255.0F,
                (color & 0xFF) / 255.0F, ((color >> 24) & 0xFF) / 255.0F);

        // Tiles of at most 16x16, from the bottom up; the top row takes the lower part of the
        // texture so it lines up with the tile below it.
        for (int drawn = 0; drawn < filled; drawn += TEXTURE_SIZE) {
            int tileH = Math.min(TEXTURE_SIZE, filled - drawn);
            int tileY = y + height - drawn - tileH;
            for (int dx = 0; dx < width; dx += TEXTURE_SIZE) {
                int tileW = Math.min(TEXTURE_SIZE, width - dx);
                guiGraphics.method_25290(texture, x + dx, tileY, 0.0F, TEXTURE_SIZE - tileH,
                        tileW, tileH, TEXTURE_SIZE, TEXTURE_SIZE);
            }
        }
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The fluid's name, then its amount (with the capacity when shown). Advanced tooltips add the
     * fluid id. An empty stack gives "Empty" and the capacity line.
     */
    public List<class_2561> getTooltip(FluidStack fluidStack, class_1836 tooltipFlag) {
        List<class_2561> tooltip = new ArrayList<>();
        if (fluidStack == null || fluidStack.isEmpty()) {
            tooltip.add(class_2561.method_43470("Empty"));
            if (showCapacity) tooltip.add(class_2561.method_43470("0 / " + capacity + " mB"));
            return tooltip;
        }

        class_2960 id = class_7923.field_41173.method_10221(fluidStack.getFluid());
        tooltip.add(class_2561.method_43471("block." + id.method_12836() + "." + id.method_12832()));
        if (showCapacity) {
            tooltip.add(class_2561.method_43470(fluidStack.getAmount() + " / " + capacity + " mB"));
        } else {
            tooltip.add(class_2561.method_43470(fluidStack.getAmount() + " mB"));
        }
        if (tooltipFlag.method_8035()) {
            tooltip.add(class_2561.method_43470(id.toString()));
        }
        return tooltip;
    }

    /**
     * textures/block/&lt;fluid&gt;_still.png in the fluid's namespace; a flowing fluid uses its
     * still form's texture (minecraft:flowing_water gives minecraft:textures/block/water_still.png).
     */
    private static class_2960 getStillTexture(class_3611 fluid) {
        class_2960 id = class_7923.field_41173.method_10221(fluid);
        String path = id.method_12832().startsWith("flowing_") ? id.method_12832().substring(8) : id.method_12832();
        return class_2960.method_60655(id.method_12836(), "textures/block/" + path + "_still.png");
    }

    private static boolean isWater(class_3611 fluid) {
        return fluid == class_3612.field_15910 || fluid == class_3612.field_15909;
    }
}
