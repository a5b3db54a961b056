// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.ingredient;

import mezz.jei.api.gui.builder.ITooltipBuilder;

/**
 * Adds lines to the tooltip of a recipe slot when it is shown.
 */
@FunctionalInterface
public interface IRecipeSlotRichTooltipCallback {
    void onRichTooltip(IRecipeSlotView recipeSlotView, ITooltipBuilder tooltip);
}
