package net.welraria.jurassicrevived.recipe;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

/**
 * A fixed two-slot view for recipe matching. It has no removal methods or setters, so the list
 * never changes through this input.
 */
public record DNAAnalyzerRecipeInput(List<class_1799> inputs) implements class_9695 {

    public DNAAnalyzerRecipeInput {
        Objects.requireNonNull(inputs, "inputs");
        // Accepts exactly two stacks, so recipes can read slots 0 and 1 without bounds checks.
        if (inputs.size() != 2) {
            throw new IllegalArgumentException("DNAAnalyzerRecipeInput requires exactly 2 input stacks");
        }
    }

    /**
     * List.of rejects null, so pass an empty stack rather than null.
     */
    public DNAAnalyzerRecipeInput(class_1799 first, class_1799 second) {
        this(List.of(first, second));
    }

    @Override
    public class_1799 method_59984(int slot) {
        return inputs.get(slot);
    }

    public int size() {
        return inputs.size();
    }

    @Override
    public int method_59983() {
        return size();
    }

    @Override
    public boolean method_59987() {
        return inputs.stream().allMatch(class_1799::method_7960);
    }
}
