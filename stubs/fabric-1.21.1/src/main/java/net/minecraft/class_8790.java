// Stand-in for net.minecraft.data.server.recipe.RecipeExporter (Minecraft 1.21.1, intermediary class_8790), written for running this project here.
package net.minecraft;

/** RecipeExporter: takes each generated recipe with its unlock advancement. */
public interface class_8790 {
    /** accept(id, recipe, advancement); the advancement may be null */
    void method_53819(class_2960 recipeId, class_1860<?> recipe, class_8779 advancement);

    /** getAdvancementBuilder: a builder already parented to the recipes root advancement */
    class_161.class_162 method_53818();
}
