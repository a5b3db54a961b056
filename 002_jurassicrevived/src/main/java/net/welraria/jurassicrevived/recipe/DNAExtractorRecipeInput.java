/*
 * Wraps exactly two class_1799 values in a List and exposes them by index for recipe matching.
 */
package net.welraria.jurassicrevived.recipe;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record DNAExtractorRecipeInput(List<class_1799> inputs) implements class_9695 {

    public DNAExtractorRecipeInput {
        Objects.requireNonNull(inputs, "inputs");
        // Rejects a null list and any size other than two, so method_59983 always returns 2 and
        // indices 0 and 1 are always valid.
        if (inputs.size() != 2) {
            throw new IllegalArgumentException("DNAExtractorRecipeInput requires exactly 2 input stacks");
        }
    }

    public DNAExtractorRecipeInput(class_1799 first, class_1799 second) {
        this(List.of(first, second));
    }

    @Override
    public class_1799 method_59984(int index) {
        return inputs.get(index);
    }

    @Override
    public int method_59983() {
        return inputs.size();
    }
}
