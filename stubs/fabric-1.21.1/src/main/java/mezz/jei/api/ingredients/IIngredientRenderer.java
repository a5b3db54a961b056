// Stand-in for mezz.jei.api.ingredients.IIngredientRenderer (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.ingredients;

import java.util.List;

import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * Draws one ingredient in a recipe slot and gives its tooltip.
 */
public interface IIngredientRenderer<T> {
    void render(class_332 guiGraphics, T ingredient);

    List<class_2561> getTooltip(T ingredient, class_1836 tooltipFlag);

    default int getWidth() {
        return 16;
    }

    default int getHeight() {
        return 16;
    }
}
