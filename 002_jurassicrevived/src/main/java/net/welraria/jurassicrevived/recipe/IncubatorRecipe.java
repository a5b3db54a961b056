/*
 * Defines a single-ingredient recipe that turns the stack in slot 0 of an IncubatorRecipeInput
 * into a fixed result. Matching tests that stack against the one ingredient, and both result
 * methods return a copy of output. The nested Serializer reads ingredients and result from data
 * and requires exactly one ingredient. Its stream codec sends the inputs, then the output, over
 * the network.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record IncubatorRecipe(class_2371<class_1856> inputs, class_1799 output) implements class_1860<IncubatorRecipeInput> {
	@Override
	public boolean method_8115(@NotNull IncubatorRecipeInput input, class_1937 level) {
		// Returns false whenever level.method_8608() is true or no ingredient is set, so index 0
		// is read only when present.
		if (level.method_8608()) return false;
		if (inputs.isEmpty()) return false;
			return inputs.get(0).method_8093(input.method_59984(0));
	}

	@Override
	public @NotNull class_1799 method_8116(IncubatorRecipeInput input, class_7225.class_7874 registries) {
		// Returns a copy, so later changes to the crafted stack leave the recipe's own output
		// untouched.
		return output.method_7972();
	}

	@Override
	public @NotNull class_1799 method_8110(class_7225.class_7874 registries) {
		return output.method_7972();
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
		return ModRecipes.INCUBATOR_SERIALIZER.get();
	}

	@Override
	public @NotNull class_3956<?> method_17716() {
		return ModRecipes.INCUBATOR_RECIPE_TYPE.get();
	}

	public static class Serializer implements class_1865<IncubatorRecipe> {
		public static final MapCodec<IncubatorRecipe> CODEC =
				RecordCodecBuilder.mapCodec(inst -> inst.group(
								class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(list -> {
											// Exactly one ingredient is required, so data-loaded
											// recipes keep index 0 valid for method_8115. Encoding
											// passes the list through unchanged.
											if (list.size() != 1) {
												return DataResult.error(() -> "Must have 1 ingredient");
											}
											return DataResult.success(class_2371.method_10212(class_1856.field_9017, list.toArray(class_1856[]::new)));
										},
										DataResult::success).forGetter(IncubatorRecipe::inputs),
								class_1799.field_24671.fieldOf("result").forGetter(IncubatorRecipe::output)
						).apply(inst, IncubatorRecipe::new));

		public static final class_9139<class_9129, IncubatorRecipe> STREAM_CODEC =
				class_9139.method_56437((buf, recipe) -> {
					// The decoder below reads the inputs and then the output, matching this write
					// order.
					class_9135.method_56376(class_2371::method_37434, class_1856.field_48355).encode(buf, recipe.inputs());
					class_1799.field_48349.encode(buf, recipe.output());
				}, buf -> {
					class_2371<class_1856> inputs = class_9135.method_56376(class_2371::method_37434, class_1856.field_48355).decode(buf);
					class_1799 output = class_1799.field_48349.decode(buf);
					return new IncubatorRecipe(inputs, output);
				});

		@Override
		public MapCodec<IncubatorRecipe> method_53736() {
			return CODEC;
		}

		@Override
		public class_9139<class_9129, IncubatorRecipe> method_56104() {
			return STREAM_CODEC;
		}
	}
}
