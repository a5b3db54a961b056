package net.welraria.jurassicrevived.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

/**
 * The two input slots of the embryo calcification machine: 0 the syringe, 1 the egg. The recipe
 * accepts them either way round, so the names only follow the menu's slot order. Indices other
 * than 0 or 1 throw.
 */
public record EmbryoCalcificationMachineRecipeInput(class_1799 syringe, class_1799 egg) implements class_9695 {

    @Override
    public class_1799 method_59984(int index) {
        return switch (index) {
            case 0 -> syringe;
            case 1 -> egg;
            default -> throw new IllegalArgumentException("Unexpected slot index: " + index);
        };
    }

    @Override
    public int method_59983() {
        return 2;
    }
}
