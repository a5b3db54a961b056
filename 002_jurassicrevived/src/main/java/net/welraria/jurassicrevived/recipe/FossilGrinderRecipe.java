/*
 * Defines a single-ingredient recipe whose result is drawn at random from a weighted map of item
 * ids, or is a fixed result stack when that map is empty. Matching checks only slot 0 of a
 * FossilGrinderRecipeInput against the one ingredient. The nested Serializer reads the
 * ingredients, result and optional weighted_outputs fields from data. Its stream codec sends those
 * same three fields over the network in a fixed order.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record FossilGrinderRecipe(class_2371<class_1856> inputs, class_1799 output, Map<class_2960, Integer> weights) implements class_1860<FossilGrinderRecipeInput> {
	@Override
	public boolean method_8115(@NotNull FossilGrinderRecipeInput input, class_1937 level) {
		// Returns false whenever level.method_8608() is true, and also for a recipe with no
		// ingredients, so index 0 is read only when it exists.
		if (level.method_8608()) return false;
		if (inputs.isEmpty()) return false;
			return inputs.get(0).method_8093(input.method_59984(0));
	}

	@Override
	public @NotNull class_1799 method_8116(FossilGrinderRecipeInput input, class_7225.class_7874 registries) {
		// Ignores the input and makes a fresh weighted pick on every call, so two calls with the
		// same input can give different items.
		return getWeightedResult();
	}

	@Override
	public @NotNull class_1799 method_8110(class_7225.class_7874 registries) {
		// This is the fixed result copy and never a weighted pick, so it can differ from what
		// method_8116 returns.
		return output.method_7972();
	}

	// Picks one of the weighted outputs with probability proportional to its weight
	private class_1799 getWeightedResult() {
		// With no weighted outputs the recipe acts as a fixed one and returns a copy of output.
		if (weights.isEmpty()) return output.method_7972();
		class_5819 random = class_5819.method_43047();
		long total = 0;
		List<class_2960> keys = new ArrayList<>(weights.keySet());
		int[] weightsArray = new int[keys.size()];
		for (int i = 0; i < keys.size(); i++) {
			// Negative or absent weights count as 0. The total is a long because several weights
			// near Integer.MAX_VALUE can sum past the int range.
			int w = Math.max(0, weights.getOrDefault(keys.get(i), 0));
			weightsArray[i] = w;
			total += w;
		}
		// All weights are zero: pick any listed output uniformly
		if (total <= 0) {
			return new class_1799(class_7923.field_41178.method_10223(keys.get(random.method_43048(keys.size()))));
		}
		// roll lies in 1..total. Example: weights a=3, b=0, c=5, taken in that order, give a total
		// of 8. A roll of 1-3 returns a and 4-8 returns c, while b has an empty slice and is never
		// chosen.
		long roll = 1 + (total <= Integer.MAX_VALUE ? random.method_43048((int) total) : Math.abs(random.method_43055()) % total);

		long cumulative = 0;
		for (int i = 0; i < keys.size(); i++) {
			cumulative += weightsArray[i];
			if (roll <= cumulative) {
				return new class_1799(class_7923.field_41178.method_10223(keys.get(i)));
			}
		}

		// Returned only if no cumulative sum reached roll.
		return new class_1799(class_7923.field_41178.method_10223(keys.get(keys.size() - 1)));
	}

	@Override
	public boolean method_8113(int width, int height) {
		return true;
	}

	@Override
	public @NotNull class_2371<class_1856> method_8117() {
		return inputs;
	}

	@Override
	public @NotNull class_1865<?> method_8119() {
		return ModRecipes.FOSSIL_GRINDER_SERIALIZER.get();
	}

	@Override
	public @NotNull class_3956<?> method_17716() {
		return ModRecipes.FOSSIL_GRINDER_RECIPE_TYPE.get();
	}

	/**
	 * Returns the stored weight as written, without the clamp to 0 that getWeightedResult applies,
	 * and 0 for an item not in the map.
	 */
	public int getWeightFor(class_1792 item) {
		class_2960 key = class_7923.field_41178.method_10221(item);
		return weights.getOrDefault(key, 0);
	}

	public static class Serializer implements class_1865<FossilGrinderRecipe> {
		private static final Codec<Map<class_2960, Integer>> WEIGHTS_CODEC =
				Codec.unboundedMap(class_2960.field_25139, Codec.INT);

		public static final MapCodec<FossilGrinderRecipe> CODEC =
				RecordCodecBuilder.mapCodec(inst -> inst.group(
								class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(list -> {
											// Rejects data with zero or several ingredients, which
											// keeps index 0 valid in method_8115. Encoding passes
											// the list through unchanged.
											if (list.size() != 1) {
												return DataResult.error(() -> "Must have 1 ingredient");
											}
											return DataResult.success(class_2371.method_10212(class_1856.field_9017, list.toArray(class_1856[]::new)));
										},
										DataResult::success).forGetter(FossilGrinderRecipe::inputs),
								class_1799.field_24671.fieldOf("result").forGetter(FossilGrinderRecipe::output),
								WEIGHTS_CODEC.optionalFieldOf("weighted_outputs", Map.of()).forGetter(FossilGrinderRecipe::weights)
						).apply(inst, FossilGrinderRecipe::new));

		public static final class_9139<class_9129, FossilGrinderRecipe> STREAM_CODEC =
				class_9139.method_56437((buf, recipe) -> {
					class_9135.method_56376(class_2371::method_37434, class_1856.field_48355).encode(buf, recipe.inputs());
					class_1799.field_48349.encode(buf, recipe.output());
					// Fields are written as inputs, output, weights, and the decoder below must
					// read them in that same order.
					buf.method_34063(recipe.weights(), class_2960.field_48267, class_9135.field_48550);
				}, buf -> {
					class_2371<class_1856> inputs = class_9135.method_56376(class_2371::method_37434, class_1856.field_48355).decode(buf);
					class_1799 output = class_1799.field_48349.decode(buf);
					Map<class_2960, Integer> weights = buf.method_34069(HashMap::new, class_2960.field_48267, class_9135.field_48550);
					return new FossilGrinderRecipe(inputs, output, weights);
				});

		@Override
		public MapCodec<FossilGrinderRecipe> method_53736() {
			return CODEC;
		}

		@Override
		public class_9139<class_9129, FossilGrinderRecipe> method_56104() {
			return STREAM_CODEC;
		}
	}
}
