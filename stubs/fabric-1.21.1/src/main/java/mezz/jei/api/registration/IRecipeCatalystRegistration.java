// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.class_1799;

/**
 * Where plugins name the items (machines) that make a category's recipes.
 */
public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(class_1799 ingredient, RecipeType<?>... recipeTypes);
}
