/*
 * Presents a fossil stack and a water stack as slots 0 and 1; any other index throws
 * IllegalArgumentException, and the size reported is always 2.
 */
package net.welraria.jurassicrevived.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record FossilCleanerRecipeInput(
    class_1799 fossil,      // slot 0 — the fossil piece to clean
    class_1799 waterSlot    // slot 1 — unused at recipe-match time
) implements class_9695 {

    @Override
    public class_1799 method_59984(int index) {
        return switch (index) {
            case 0 -> fossil;
            case 1 -> waterSlot;
            default -> throw new IllegalArgumentException("Unexpected slot index: " + index);
        };
    }

    @Override
    public int method_59983() { return 2; }
}
