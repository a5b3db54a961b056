// Stand-in for net.minecraft.recipe.Recipe (Minecraft 1.21.1, intermediary class_1860), written for running this project here.
package net.minecraft;

/**
 * A recipe: whether an input matches, what crafting it gives, and its serializer and type.
 */
public interface class_1860<T extends class_9695> {
    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft */
    class_1799 method_8116(T input, class_7225.class_7874 registries);

    /** fits */
    boolean method_8113(int width, int height);

    /** getResult */
    class_1799 method_8110(class_7225.class_7874 registries);

    /** getIngredients: none by default. */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** getSerializer */
    class_1865<?> method_8119();

    /** getType */
    class_3956<?> method_17716();
}
