// Stand-in for mezz.jei.api.registration.IRecipeRegistration (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

/**
 * Where plugins add the recipes of their categories.
 */
public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    IJeiHelpers getJeiHelpers();
}
