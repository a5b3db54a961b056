// Stand-in for mezz.jei.api.gui.builder.IRecipeSlotBuilder (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;

import net.minecraft.class_1799;
import net.minecraft.class_1856;

/**
 * Fills one recipe slot: its ingredients (shown in turn) and tooltip callbacks.
 */
public interface IRecipeSlotBuilder {
    /** Every stack the ingredient matches. */
    IRecipeSlotBuilder addIngredients(class_1856 ingredient);

    IRecipeSlotBuilder addItemStacks(List<class_1799> stacks);

    IRecipeSlotBuilder addItemStack(class_1799 stack);

    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
