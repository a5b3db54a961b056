// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotView (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.class_1799;

/**
 * One laid-out recipe slot as JEI shows it: its role and ingredients, one of them displayed at a time.
 */
public interface IRecipeSlotView {
    RecipeIngredientRole getRole();

    /** Every ingredient of the slot (item stacks and others), in order. */
    List<?> getAllIngredients();

    /** The item stack shown now, if the displayed ingredient is one. */
    Optional<class_1799> getDisplayedItemStack();
}
