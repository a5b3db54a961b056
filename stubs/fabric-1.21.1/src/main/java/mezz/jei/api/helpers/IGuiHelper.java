// Stand-in for mezz.jei.api.helpers.IGuiHelper (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.class_2960;

/**
 * Makes drawables for categories.
 */
public interface IGuiHelper {
    /** The u, v, width, height area of the texture. */
    IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height);

    /** A 16x16 drawable of the ingredient. */
    <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient);
}
