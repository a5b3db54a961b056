/*
 * Holds the hybridizer's slot stacks as a list whose positions are the slot indices, and the
 * nine-argument constructor fixes slots 0-8 in order.
 */
package net.welraria.jurassicrevived.recipe;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record DNAHybridizerRecipeInput(List<class_1799> inputs) implements class_9695 {
    /**
     * List.of rejects null elements, so each of the nine slots needs a stack object.
     */
    public DNAHybridizerRecipeInput(class_1799 i0, class_1799 i1, class_1799 i2, class_1799 i3, class_1799 i4, class_1799 i5, class_1799 i6, class_1799 i7, class_1799 i8) {
        this(List.of(i0, i1, i2, i3, i4, i5, i6, i7, i8));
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
