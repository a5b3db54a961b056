/*
 * Exposes three named stacks as slots 0, 1 and 2; any other index throws IllegalArgumentException,
 * and the reported size is always 3.
 */
package net.welraria.jurassicrevived.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record EmbryonicMachineRecipeInput(class_1799 testTube, class_1799 material, class_1799 frog) implements class_9695 {
    
    @Override
    public class_1799 method_59984(int index) {
        return switch (index) {
            case 0 -> testTube;
            case 1 -> material;
            case 2 -> frog;
            default -> throw new IllegalArgumentException("Unexpected slot index: " + index);
        };
    }

    @Override
    public int method_59983() {
        return 3;
    }
}
