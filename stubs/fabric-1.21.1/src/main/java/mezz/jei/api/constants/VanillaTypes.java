// Stand-in for mezz.jei.api.constants.VanillaTypes (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The built-in ingredient types.
 */
public final class VanillaTypes {
    public static final IIngredientTypeWithSubtypes<class_1792, class_1799> ITEM_STACK = new IIngredientTypeWithSubtypes<>() {
        @Override
        public Class<? extends class_1799> getIngredientClass() {
            return class_1799.class;
        }

        @Override
        public Class<? extends class_1792> getIngredientBaseClass() {
            return class_1792.class;
        }
    };

    private VanillaTypes() {
    }
}
