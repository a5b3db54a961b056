// Stand-in for mezz.jei.api.registration.IRecipeCategoryRegistration (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

/**
 * Where plugins add their recipe categories.
 */
public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
