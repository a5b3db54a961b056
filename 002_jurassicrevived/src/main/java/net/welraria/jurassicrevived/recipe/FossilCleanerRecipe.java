/*
 * Defines a one-ingredient fossil-cleaner recipe whose crafted result is drawn at random from the
 * items in the ModTags.Items.FOSSILS tag rather than taken from the stored output. Matching tests
 * only slot 0 against the single entry. The "fossil_weights" map, keyed by registry id, biases the
 * draw, and unlisted items weigh 1. The stored output is what method_8110 reports and what the
 * draw returns when the tag holds no items.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welraria.jurassicrevived.util.ModTags;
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

public record FossilCleanerRecipe(
        class_2371<class_1856> inputs,
        class_1799 output,
        Map<class_2960, Integer> weights
) implements class_1860<FossilCleanerRecipeInput> {

    @Override
    public boolean method_8115(@NotNull FossilCleanerRecipeInput input, class_1937 level) {
        if (level.method_8608()) return false;
        // Keeps inputs.get(0) below in range: a recipe with no entries never matches.
        if (inputs.isEmpty()) return false;

        class_1799 fossil = input.method_59984(0);
        return inputs.get(0).method_8093(fossil);
    }

    @Override
    @NotNull
    public class_1799 method_8116(FossilCleanerRecipeInput input, class_7225.class_7874 registries) {
        // Input and registries are not consulted, and each call draws again, so two calls on the
        // same input may return different items.
        return getWeightedResult(registries);
    }

    @NotNull
    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return output.method_7972();
    }

    private class_1799 getWeightedResult(Object registries) {
        /*
         * Grab all items from the fossils tag and roll a weighted choice.
         */
        var fossilTag = class_7923.field_41178.method_40260(ModTags.Items.FOSSILS);
        // Each tag entry becomes a stack through class_1799::new in the tag's iteration order, and
        // that order fixes which index each weight belongs to.
        List<class_1799> candidates = fossilTag.method_40239()
                                           .map(class_1799::new)
                                           .toList();
        if (candidates.isEmpty()) return output.method_7972();

        class_5819 random = class_5819.method_43047();
        long totalWeight = 0;
        int[] weightsArray = new int[candidates.size()];

        for (int i = 0; i < candidates.size(); i++) {
            class_1792 item = candidates.get(i).method_7909();
            class_2960 key = class_7923.field_41178.method_10221(item);
            // Negative weights clamp to 0, so those items are never drawn; the total is a long, so
            // summing many large int weights cannot overflow it.
            int w = Math.max(0, weights.getOrDefault(key, 1));
            weightsArray[i] = w;
            totalWeight += w;
        }

        if (totalWeight <= 0) {
            return candidates.get(random.method_43048(candidates.size())).method_7972(); // fallback to uniform
        }

        // The draw is shifted up by one so that the scan below can compare with <= against running
        // sums that start at the first weight.
        long roll = 1 + (totalWeight <= Integer.MAX_VALUE
                ? random.method_43048((int) totalWeight)
                : (Math.abs(random.method_43055()) % totalWeight));

        long currentSum = 0;
        // Picks the first index whose running sum reaches roll. With weights 3, 0 and 2 the sums
        // are 3, 3 and 5, so rolls 1 to 3 pick index 0, rolls 4 and 5 pick index 2, and the
        // zero-weight item is never chosen.
        for (int i = 0; i < candidates.size(); i++) {
            currentSum += weightsArray[i];
            if (roll <= currentSum) {
                return candidates.get(i).method_7972();
            }
        }

        return candidates.get(candidates.size() - 1).method_7972(); // fallback
    }

    @Override
    public boolean method_8113(int width, int height) { return true; }

    @NotNull
    @Override
    public class_2371<class_1856> method_8117() { return inputs; }

    @NotNull
    @Override
    public class_1865<?> method_8119() { return ModRecipes.FOSSIL_CLEANER_SERIALIZER.get(); }

    @NotNull
    @Override
    public class_3956<?> method_17716() { return ModRecipes.FOSSIL_CLEANER_RECIPE_TYPE.get(); }

    /**
     * Reads the same map as the draw but returns the stored value without clamping; only the draw
     * treats negatives as 0.
     */
    public int getWeightFor(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return weights.getOrDefault(key, 1);
    }

    public static class Serializer implements class_1865<FossilCleanerRecipe> {

        private static final Codec<Map<class_2960, Integer>> WEIGHTS_CODEC =
                Codec.unboundedMap(class_2960.field_25139, Codec.INT);

        /**
         * Exactly one entry is required; weights come from the "fossil_weights" field and default
         * to an empty map, in which case every fossil in the tag is equally likely.
         */
        public static final MapCodec<FossilCleanerRecipe> CODEC =
                RecordCodecBuilder.mapCodec(inst -> inst.group(
                        // Require exactly 1 ingredient
                        class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(list -> {
                            if (list.size() != 1) return DataResult.error(() -> "Must have 1 ingredient");
                            return DataResult.success(class_2371.method_10212(class_1856.field_9017, list.toArray(class_1856[]::new)));
                        }, DataResult::success).forGetter(FossilCleanerRecipe::inputs),

                        class_1799.field_24671.fieldOf("result").forGetter(FossilCleanerRecipe::output),

                        WEIGHTS_CODEC.optionalFieldOf("fossil_weights", Map.of()).forGetter(FossilCleanerRecipe::weights)
                ).apply(inst, FossilCleanerRecipe::new));

        /**
         * Writes entries, output and weights in that order and reads them back the same way; this
         * path makes no count check.
         */
        public static final class_9139<class_9129, FossilCleanerRecipe> STREAM_CODEC =
                class_9139.method_56437(
                    (buf, recipe) -> {
                        class_9135.method_56376(class_2371::method_37434, class_1856.field_48355)
                                .encode(buf, recipe.inputs);
                        class_1799.field_48349.encode(buf, recipe.output);
                        buf.method_34063(recipe.weights, class_2960.field_48267, class_9135.field_48550);
                    },
                    buf -> {
                        class_2371<class_1856> inputs = class_9135.method_56376(class_2371::method_37434, class_1856.field_48355).decode(buf);
                        class_1799 output = class_1799.field_48349.decode(buf);
                        Map<class_2960, Integer> weights = buf.method_34069(HashMap::new, class_2960.field_48267, class_9135.field_48550);
                        return new FossilCleanerRecipe(inputs, output, weights);
                    }
                );

        @Override public MapCodec<FossilCleanerRecipe> method_53736() { return CODEC; }
        @Override public class_9139<class_9129, FossilCleanerRecipe> method_56104() { return STREAM_CODEC; }
    }
}
