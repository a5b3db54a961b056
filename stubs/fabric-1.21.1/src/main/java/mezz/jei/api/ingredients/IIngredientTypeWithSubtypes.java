// Stand-in for mezz.jei.api.ingredients.IIngredientTypeWithSubtypes (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.ingredients;

/**
 * An ingredient type whose ingredients have a base (an item for item stacks).
 */
public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
    Class<? extends B> getIngredientBaseClass();
}
