// Stand-in for net.minecraft.recipe.RecipeType (Minecraft 1.21.1, intermediary class_3956), written for running this project here.
package net.minecraft;

/**
 * A kind of recipe that the recipe manager groups recipes by (compared by identity).
 */
public interface class_3956<T extends class_1860<?>> {
}
