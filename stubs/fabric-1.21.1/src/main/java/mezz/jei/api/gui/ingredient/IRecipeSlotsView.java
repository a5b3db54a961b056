// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.ingredient;

import java.util.List;

/**
 * All laid-out slots of one recipe.
 */
public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();
}
