// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

/**
 * Places a recipe's slots in its category's area.
 */
public interface IRecipeLayoutBuilder {
    /** A slot at (x, y), relative to the category's top-left corner. */
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
