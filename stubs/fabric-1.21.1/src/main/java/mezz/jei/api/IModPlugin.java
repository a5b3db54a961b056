// Stand-in for mezz.jei.api.IModPlugin (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_2960;

/**
 * A mod's JEI plugin. JEI calls the registration methods in order: categories, recipes, catalysts.
 */
public interface IModPlugin {
    /** The plugin's unique id. */
    class_2960 getPluginUid();

    default void registerCategories(IRecipeCategoryRegistration registration) {
    }

    default void registerRecipes(IRecipeRegistration registration) {
    }

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
    }
}
