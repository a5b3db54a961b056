/*
 * Defines a three-slot machine recipe matched position by position, with a fixed result and an
 * optional map of per-item weights keyed by registry id. getWeightFor looks up an item's weight
 * and falls back to 1 when the map has no entry. The nested Serializer reads exactly three entries
 * plus the optional "weights" object through CODEC. STREAM_CODEC writes and reads entries, result
 * and weights through a buffer.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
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
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record EmbryonicMachineRecipe(
        class_2371<class_1856> inputs,
        class_1799 output,
        Map<class_2960, Integer> weights
) implements class_1860<EmbryonicMachineRecipeInput> {

    @Override
    public boolean method_8115(@NotNull EmbryonicMachineRecipeInput input, class_1937 level) {
        // Returns false whenever level.method_8608() is true, before any slot is read.
        if (level.method_8608()) return false;

        class_1799 in0 = input.method_59984(0);
        class_1799 in1 = input.method_59984(1);
        class_1799 in2 = input.method_59984(2);

        // Slot 0 —  test tube
        boolean testTubeOk = inputs.get(0).method_8093(in0);
        // Slot 1 —  material
        boolean materialOk = inputs.get(1).method_8093(in1);
        // Slot 2 —  frog
        boolean frogOk = inputs.size() > 2
                && inputs.get(2).method_8093(in2);

        // Slots must line up with entries by index, so swapping two stacks makes the match fail. A
        // recipe with only two entries never matches, since frogOk then stays false.
        return testTubeOk && materialOk && frogOk;
    }

    @Override
    @NotNull
    public class_1799 method_8116(EmbryonicMachineRecipeInput input, class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @NotNull
    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) { return true; }

    @NotNull
    @Override
    public class_2371<class_1856> method_8117() { return inputs; }

    @NotNull
    @Override
    public class_1865<?> method_8119() { return ModRecipes.EMBRYONIC_MACHINE_SERIALIZER.get(); }

    @NotNull
    @Override
    public class_3956<?> method_17716() { return ModRecipes.EMBRYONIC_MACHINE_RECIPE_TYPE.get(); }

    /**
     * Resolves the item's key through class_7923.field_41178 and returns 1 for items absent from
     * the map, so an empty map weights every item equally. A stored value comes back as is,
     * including zero or negative ones.
     */
    public int getWeightFor(class_1792 item) {
        var key = class_7923.field_41178.method_10221(item);
        return weights.getOrDefault(key, 1);
    }

    public static class Serializer implements class_1865<EmbryonicMachineRecipe> {

        private static final Codec<Map<class_2960, Integer>> WEIGHTS_CODEC =
                Codec.unboundedMap(class_2960.field_25139, Codec.INT);

        /**
         * A missing "weights" field decodes to an empty map, which makes every item weigh 1
         * through getWeightFor.
         */
        public static final MapCodec<EmbryonicMachineRecipe> CODEC =
                RecordCodecBuilder.mapCodec(inst -> inst.group(
                        // Require exactly 3 ingredients
                        class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(list -> {
                            // Any count other than three fails with this message; the encode side
                            // returns the list as stored.
                            if (list.size() != 3) return DataResult.error(() -> "Must have 3 ingredients");
                            return DataResult.success(class_2371.method_10212(class_1856.field_9017, list.toArray(class_1856[]::new)));
                        }, DataResult::success).forGetter(EmbryonicMachineRecipe::inputs),

                        class_1799.field_24671.fieldOf("result").forGetter(EmbryonicMachineRecipe::output),

                        WEIGHTS_CODEC.optionalFieldOf("weights", Map.of()).forGetter(EmbryonicMachineRecipe::weights)
                ).apply(inst, EmbryonicMachineRecipe::new));

        /**
         * Encodes the entry list through a collection codec, then the result, then each weight
         * pair. Decoding reads them back in that order into a HashMap, so the three steps must
         * stay aligned.
         */
        public static final class_9139<class_9129, EmbryonicMachineRecipe> STREAM_CODEC =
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
                        return new EmbryonicMachineRecipe(inputs, output, weights);
                    }
                );

        @Override public MapCodec<EmbryonicMachineRecipe> method_53736() { return CODEC; }
        @Override public class_9139<class_9129, EmbryonicMachineRecipe> method_56104() { return STREAM_CODEC; }
    }
}
