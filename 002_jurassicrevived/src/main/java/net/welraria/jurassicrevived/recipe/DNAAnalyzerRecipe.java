/*
 * Defines a two-ingredient recipe that matches two input slots in either order and yields a copy
 * of a fixed output. Its serializer builds it from data through CODEC or from the network through
 * STREAM_CODEC. The weights map is carried by both codecs and is read here only through
 * getWeightFor. Every decoded recipe gets the id Constants.rl("dna_analyzer").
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
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DNAAnalyzerRecipe(
        class_2960 id,
        class_2371<class_1856> inputs,
        class_1799 output,
        Map<class_2960, Integer> weights
) implements class_1860<DNAAnalyzerRecipeInput> {

    @Override
    public class_2371<class_1856> method_8117() {
        return inputs;
    }

    @Override
    public boolean method_8115(DNAAnalyzerRecipeInput pInput, class_1937 pLevel) {
        // When pLevel.field_9236 is true nothing matches, and no slot is examined.
        if (pLevel.field_9236) return false;
        // Reads slots 0 and 1 only, so inputs must hold at least two entries, which CODEC
        // enforces.
        class_1799 in0 = pInput.method_59984(0);
        class_1799 in1 = pInput.method_59984(1);
        // Tries the ingredients in order, then swapped: with ingredients A and B, slots (B, A)
        // match just as (A, B) do.
        return (inputs.get(0).method_8093(in0) && inputs.get(1).method_8093(in1))
                || (inputs.get(0).method_8093(in1) && inputs.get(1).method_8093(in0));
    }

    @Override
    public class_1799 method_8116(DNAAnalyzerRecipeInput pInput, class_7225.class_7874 pRegistries) {
        // Ignores pInput, so every match yields the same result as method_8110.
        return output.method_7972();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 pRegistryAccess) {
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.DNA_ANALYZER_SERIALIZER.get();
    }

    @Override
    public class_3956<?> method_17716() {
        return ModRecipes.DNA_ANALYZER_RECIPE_TYPE.get();
    }

    /**
     * Returns the weight stored under the item's class_2960 key from class_7923.field_41178, or 1
     * when there is no entry. Zero or negative entries are returned as written.
     */
    public int getWeightFor(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return weights.getOrDefault(key, 1);
    }

    public static class Serializer implements class_1865<DNAAnalyzerRecipe> {
        /**
         * Decoding fails with "Needs 2 ingredients" unless the list has exactly two elements,
         * which are then packed with method_10212 and class_1856.field_9017. An omitted weights
         * field becomes an empty map.
         */
        public static final MapCodec<DNAAnalyzerRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                class_1856.field_46096.listOf()
                        .fieldOf("ingredients")
                        .flatXmap(l -> l.size() == 2
                                ? DataResult.success(class_2371.method_10212(class_1856.field_9017, l.get(0), l.get(1)))
                                : DataResult.error(() -> "Needs 2 ingredients"),
                                l -> DataResult.success(List.copyOf(l))
                        ).forGetter(DNAAnalyzerRecipe::inputs),
                class_1799.field_24671.fieldOf("result").forGetter(DNAAnalyzerRecipe::output),
                Codec.unboundedMap(class_2960.field_25139, Codec.INT).optionalFieldOf("weights", Map.of())
                        .forGetter(DNAAnalyzerRecipe::weights)
        ).apply(inst, (inputs, output, weights) -> new DNAAnalyzerRecipe(Constants.rl("dna_analyzer"), inputs, output, weights)));

        /**
         * Writes the count, the ingredients, the output, then the weights, and the reader below
         * must consume them in this same order.
         */
        public static final class_9139<class_9129, DNAAnalyzerRecipe> STREAM_CODEC = class_9139.method_56437(
                (class_9129 buf, DNAAnalyzerRecipe r) -> {
                    buf.method_10804(r.inputs().size());
                    for (var i : r.inputs()) class_1856.field_48355.encode(buf, i);
                    class_1799.field_48349.encode(buf, r.output());
                    buf.method_34063(r.weights(), class_2960.field_48267, class_9135.field_48550);
                },
                (class_9129 buf) -> {
                    // The ingredient count is read from the buffer rather than fixed at two, and
                    // the weights are rebuilt into a HashMap.
                    int size = buf.method_10816();
                    class_2371<class_1856> ins = class_2371.method_10211();
                    for (int i = 0; i < size; i++) ins.add(class_1856.field_48355.decode(buf));
                    class_1799 output = class_1799.field_48349.decode(buf);
                    Map<class_2960, Integer> weights = buf.method_34069(HashMap::new, class_2960.field_48267, class_9135.field_48550);
                    return new DNAAnalyzerRecipe(Constants.rl("dna_analyzer"), ins, output, weights);
                }
        );

        @Override
        public MapCodec<DNAAnalyzerRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, DNAAnalyzerRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }
}
