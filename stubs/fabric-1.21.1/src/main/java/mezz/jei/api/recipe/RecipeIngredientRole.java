// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.recipe;

/**
 * What a recipe slot's ingredients are for.
 */
public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
