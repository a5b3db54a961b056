/*
 * Holds the single stack a grinding recipe checks; only index 0 exists and any other index throws.
 */
package net.welraria.jurassicrevived.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

public record FossilGrinderRecipeInput(class_1799 input) implements class_9695 {
	@Override
	public class_1799 method_59984(int index) {
		if (index == 0) return this.input;
		else throw new IllegalArgumentException("Unexpected slot index: " + index);
	}

	@Override
	public int method_59983() {
		return 1;
	}

}
