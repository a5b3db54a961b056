// Stand-in for net.minecraft.recipe.RecipeEntry (Minecraft 1.21.1, intermediary class_8786), written for running this project here.
package net.minecraft;

/**
 * A loaded recipe with the id of the file it came from.
 *
 * @param comp_1932 id
 * @param comp_1933 value
 */
public record class_8786<T extends class_1860<?>>(class_2960 comp_1932, T comp_1933) {
    @Override
    public String toString() {
        return comp_1932.toString();
    }
}
