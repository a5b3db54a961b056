/*
 * Lets JEI draw fluid stacks the way the mod's tank gauges do. Size, drawing and tooltips are all
 * delegated to one shared FluidTankRenderer, so a JEI slot matches the tank it represents.
 */
package net.welraria.jurassicrevived.compat;

import dev.architectury.fluid.FluidStack;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.welraria.jurassicrevived.screen.renderer.FluidTankRenderer;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class FluidStackSlotRenderer implements IIngredientRenderer<FluidStack> {

    private final FluidTankRenderer tankRenderer;

    public FluidStackSlotRenderer(FluidTankRenderer tankRenderer) {
        this.tankRenderer = tankRenderer;
    }

    @Override
    public int getWidth() { return tankRenderer.getWidth(); }

    @Override
    public int getHeight() { return tankRenderer.getHeight(); }

    @Override
    public void render(class_332 guiGraphics, FluidStack ingredient) {
        // Draws at 0,0 relative to the slot, because JEI positions the rendering for each slot.
        tankRenderer.render(guiGraphics, 0, 0, ingredient);
    }

    @Override
    public List<class_2561> getTooltip(FluidStack ingredient, class_1836 tooltipFlag) {
        return tankRenderer.getTooltip(ingredient, tooltipFlag);
    }
}
