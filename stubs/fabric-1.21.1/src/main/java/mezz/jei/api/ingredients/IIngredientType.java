// Stand-in for mezz.jei.api.ingredients.IIngredientType (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.ingredients;

/**
 * A kind of ingredient JEI shows (item stacks, fluids, ...).
 */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
