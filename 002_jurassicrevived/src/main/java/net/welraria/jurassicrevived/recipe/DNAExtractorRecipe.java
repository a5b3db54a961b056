/*
 * Defines a two-ingredient recipe that matches two input slots in either order. When slot 1 holds
 * MOSQUITO_IN_AMBER, it replaces the fixed output with one item from the ModTags.Items.DNA tag,
 * chosen by weighted random pick. method_8116 goes through handleAmberExtraction and then
 * pickWeightedRandomDNA, so repeated calls may differ, while method_8110 always gives a copy of
 * output. Weights come from the recipe's map keyed by class_2960.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.item.ModItems;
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

public record DNAExtractorRecipe(
        class_2960 id,
        class_2371<class_1856> inputs,
        class_1799 output,
        Map<class_2960, Integer> weights
) implements class_1860<DNAExtractorRecipeInput> {

    @Override
    public class_2371<class_1856> method_8117() {
        return inputs;
    }

    @Override
    public boolean method_8115(DNAExtractorRecipeInput pInput, class_1937 pLevel) {
        // Returns false whenever pLevel.field_9236 is true, before the slots are checked.
        if (pLevel.field_9236) return false;
        class_1799 in0 = pInput.method_59984(0);
        class_1799 in1 = pInput.method_59984(1);
        // Accepts both slot orders, so ingredients A and B match slots (A, B) or (B, A).
        return (inputs.get(0).method_8093(in0) && inputs.get(1).method_8093(in1))
                || (inputs.get(0).method_8093(in1) && inputs.get(1).method_8093(in0));
    }

    private class_1799 handleAmberExtraction(DNAExtractorRecipeInput pInput) {
        // Only slot 1 is tested against MOSQUITO_IN_AMBER. When that test fails, the fixed output
        // is copied instead.
        if (!pInput.method_59984(1).method_7960() &&
                pInput.method_59984(1).method_31574(ModItems.MOSQUITO_IN_AMBER.get())) {
            class_1799[] candidates = class_1856.method_8106(ModTags.Items.DNA).method_8105();
            // With no items in the DNA tag there is nothing to pick, so the fixed output is used.
            // Otherwise the result is built from the picked item alone, so nothing from output
            // carries over.
            if (candidates.length > 0) {
                class_1792 selected = pickWeightedRandomDNA(candidates, class_5819.method_43047());
                return new class_1799(selected);
            }
            return output.method_7972();
        }
        return output.method_7972();
    }

    /**
     * Weights are summed into a long so int weights cannot overflow. Two weights of
     * Integer.MAX_VALUE total 4294967294, beyond int range, which sends the roll to the long
     * branch.
     */
    private class_1792 pickWeightedRandomDNA(class_1799[] candidates, class_5819 random) {
        long total = 0;
        int[] itemWeights = new int[candidates.length];
        for (int i = 0; i < candidates.length; i++) {
            class_2960 key = class_7923.field_41178.method_10221(candidates[i].method_7909());
            // Negative weights count as zero, and unlisted items count as one, so unlisted items
            // still take part in the draw.
            int w = Math.max(0, weights.getOrDefault(key, 1));
            itemWeights[i] = w;
            total += w;
        }
        // If every weight is zero, the weights are ignored and an index is drawn directly over all
        // candidates.
        if (total <= 0) {
            return candidates[random.method_43048(candidates.length)].method_7909();
        }
        long roll = 1 + (total <= Integer.MAX_VALUE ? random.method_43048((int) total) : Math.abs(random.method_43055()) % total);
        long cumulative = 0;
        for (int i = 0; i < candidates.length; i++) {
            cumulative += itemWeights[i];
            // The roll starts at 1 and picks the first candidate whose running total reaches it.
            // With weights A=3 and B=1 (total 4), rolls 1 to 3 stop at A's total of 3, and a roll
            // of 4 reaches B's total of 4.
            if (roll <= cumulative) {
                return candidates[i].method_7909();
            }
        }
        // Reached only if the roll exceeds every running total, in which case the last candidate
        // is returned.
        return candidates[candidates.length - 1].method_7909();
    }

    @Override
    public class_1799 method_8116(DNAExtractorRecipeInput pInput, class_7225.class_7874 pRegistries) {
        return handleAmberExtraction(pInput);
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 pRegistryAccess) {
        // Always returns the fixed output, even for amber inputs whose crafted result is a DNA
        // item.
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.DNA_EXTRACTOR_SERIALIZER.get();
    }

    @Override
    public class_3956<?> method_17716() {
        return ModRecipes.DNA_EXTRACTOR_RECIPE_TYPE.get();
    }

    /**
     * Returns the raw stored weight, default 1, without the clamp to zero that
     * pickWeightedRandomDNA applies, so negative entries are reported as written.
     */
    public int getWeightFor(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return weights.getOrDefault(key, 1);
    }

    public static class Serializer implements class_1865<DNAExtractorRecipe> {
        /**
         * Requires exactly two ingredients or fails with "Needs 2 ingredients". Weights are
         * optional; an empty map gives every DNA item weight 1.
         */
        public static final MapCodec<DNAExtractorRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                class_1856.field_46096.listOf()
                        .fieldOf("ingredients")
                        .flatXmap(l -> l.size() == 2
                                ? DataResult.success(class_2371.method_10212(class_1856.field_9017, l.get(0), l.get(1)))
                                : DataResult.error(() -> "Needs 2 ingredients"),
                                l -> DataResult.success(List.copyOf(l))
                        ).forGetter(DNAExtractorRecipe::inputs),
                class_1799.field_24671.fieldOf("result").forGetter(DNAExtractorRecipe::output),
                Codec.unboundedMap(class_2960.field_25139, Codec.INT).optionalFieldOf("weights", Map.of())
                        .forGetter(DNAExtractorRecipe::weights)
        ).apply(inst, (inputs, output, weights) -> new DNAExtractorRecipe(Constants.rl("dna_extractor"), inputs, output, weights)));

        /**
         * Writes the count, ingredients, output and weights, and the decoder reads them back in
         * that order, taking the count from the buffer.
         */
        public static final class_9139<class_9129, DNAExtractorRecipe> STREAM_CODEC = class_9139.method_56437(
                (class_9129 buf, DNAExtractorRecipe r) -> {
                    buf.method_10804(r.inputs().size());
                    for (var i : r.inputs()) class_1856.field_48355.encode(buf, i);
                    class_1799.field_48349.encode(buf, r.output());
                    buf.method_34063(r.weights(), class_2960.field_48267, class_9135.field_48550);
                },
                (class_9129 buf) -> {
                    int size = buf.method_10816();
                    class_2371<class_1856> ins = class_2371.method_10211();
                    for (int i = 0; i < size; i++) ins.add(class_1856.field_48355.decode(buf));
                    class_1799 output = class_1799.field_48349.decode(buf);
                    Map<class_2960, Integer> weights = buf.method_34069(HashMap::new, class_2960.field_48267, class_9135.field_48550);
                    return new DNAExtractorRecipe(Constants.rl("dna_extractor"), ins, output, weights);
                }
        );

        @Override
        public MapCodec<DNAExtractorRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, DNAExtractorRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }
}
