// Stand-in for net.minecraft.recipe.input.RecipeInput (Minecraft 1.21.1, intermediary class_9695), written for running this project here.
package net.minecraft;

/** RecipeInput: the stacks a recipe is matched against. */
public interface class_9695 {
    /** getStackInSlot */
    class_1799 method_59984(int slot);

    /** getSize */
    int method_59983();

    /** isEmpty */
    default boolean method_59987() {
        for (int i = 0; i < method_59983(); i++) {
            if (!method_59984(i).method_7960()) return false;
        }
        return true;
    }
}
