/*
 * Defines a two-ingredient machine recipe whose two input slots may hold the required stacks in
 * either order, yielding a fixed result. The nested Serializer decodes exactly two entries from
 * data through CODEC and writes and reads recipes through STREAM_CODEC. Both paths give every
 * recipe the same id built from Constants.rl.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.welraria.jurassicrevived.Constants;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EmbryoCalcificationMachineRecipe(class_2960 id, class_2371<class_1856> inputs, class_1799 output) implements class_1860<EmbryoCalcificationMachineRecipeInput> {
    public class_2371<class_1856> method_8117() { return inputs; }

    @Override
    public boolean method_8115(EmbryoCalcificationMachineRecipeInput recipeInput, class_1937 level) {
        // Returns false whenever level.field_9236 is set, before any slot is read.
        if (level.field_9236) return false;
        // Guards both sides: an input with fewer than two slots, or a recipe holding fewer than
        // two entries, never matches, which also keeps the get calls below in range.
        if (recipeInput.method_59983() < 2 || inputs.size() < 2) return false;
        class_1799 a = recipeInput.method_59984(0);
        class_1799 b = recipeInput.method_59984(1);
        class_1856 i0 = inputs.get(0);
        class_1856 i1 = inputs.get(1);
        // Either pairing passes. With entries X and Y, slot 0 holding a Y stack and slot 1 an X
        // stack succeeds through the second test, and slots past index 1 are never read.
        return (i0.method_8093(a) && i1.method_8093(b)) || (i0.method_8093(b) && i1.method_8093(a));
    }

    @Override
    public class_1799 method_8116(EmbryoCalcificationMachineRecipeInput input, class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) { return true; }

    @Override
    public class_1865<?> method_8119() { return ModRecipes.EMBRYO_CALCIFICATION_MACHINE_SERIALIZER.get(); }

    @Override
    public class_3956<?> method_17716() { return ModRecipes.EMBRYO_CALCIFICATION_MACHINE_RECIPE_TYPE.get(); }

    public static class Serializer implements class_1865<EmbryoCalcificationMachineRecipe> {
        /**
         * Decoding rejects any list whose size is not two, matching the two slots that method_8115
         * compares; encoding copies the stored list back out.
         */
        public static final com.mojang.serialization.MapCodec<EmbryoCalcificationMachineRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        class_1856.field_46096.listOf()
                                .fieldOf("ingredients")
                                .flatXmap(list -> list.size() != 2 ? DataResult.error(() -> "Requires exactly 2 ingredients")
                                                : DataResult.success(class_2371.method_10212(class_1856.field_9017, new class_1856[]{list.get(0), list.get(1)})),
                                        list -> DataResult.success(List.copyOf(list)))
                                .forGetter(EmbryoCalcificationMachineRecipe::inputs),
                        class_1799.field_24671.fieldOf("result").forGetter(EmbryoCalcificationMachineRecipe::output)
                ).apply(instance, (inputs, output) -> new EmbryoCalcificationMachineRecipe(Constants.rl("embryo_calcification_machine"), inputs, output))
        );

        /**
         * Writes the count, each entry and then the result; the reader mirrors that order and sets
         * the id to embryo_calcification_machine instead of reading one.
         */
        public static final class_9139<class_9129, EmbryoCalcificationMachineRecipe> STREAM_CODEC = class_9139.method_56437(
                (buf, recipe) -> {
                    buf.method_10804(recipe.inputs().size());
                    for (class_1856 i : recipe.inputs()) {
                        class_1856.field_48355.encode(buf, i);
                    }
                    class_1799.field_48349.encode(buf, recipe.output());
                },
                buf -> {
                    int size = buf.method_10816();
                    class_2371<class_1856> ins = class_2371.method_10211();
                    for (int i = 0; i < size; i++) {
                        ins.add(class_1856.field_48355.decode(buf));
                    }
                    class_1799 output = class_1799.field_48349.decode(buf);
                    return new EmbryoCalcificationMachineRecipe(Constants.rl("embryo_calcification_machine"), ins, output);
                }
        );

        @Override
        public com.mojang.serialization.MapCodec<EmbryoCalcificationMachineRecipe> method_53736() { return CODEC; }

        @Override
        public class_9139<class_9129, EmbryoCalcificationMachineRecipe> method_56104() { return STREAM_CODEC; }
    }
}
