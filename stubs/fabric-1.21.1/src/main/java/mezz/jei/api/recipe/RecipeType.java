// Stand-in for mezz.jei.api.recipe.RecipeType (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.recipe;

import net.minecraft.class_2960;

/**
 * Names a JEI recipe category and the class of the recipes it shows. Equal when the ids are equal.
 */
public final class RecipeType<T> {
    private final class_2960 uid;
    private final Class<? extends T> recipeClass;

    public RecipeType(class_2960 uid, Class<? extends T> recipeClass) {
        this.uid = uid;
        this.recipeClass = recipeClass;
    }

    public class_2960 getUid() {
        return uid;
    }

    public Class<? extends T> getRecipeClass() {
        return recipeClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecipeType<?> other && uid.equals(other.uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    @Override
    public String toString() {
        return "RecipeType[" + uid + "]";
    }
}
