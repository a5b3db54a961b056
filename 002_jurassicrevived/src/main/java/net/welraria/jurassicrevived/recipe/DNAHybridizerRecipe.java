/*
 * Matches up to eight DNA stacks, in any slot order, plus a catalyst in slot 8 against a list of
 * ingredient entries, and yields a fixed result. Matching checks the catalyst first, then gathers
 * the DNA entries and stacks and rejects differing counts. It then pairs each stack with its own
 * entry through claimEntry's recursive reassignment over a shared used array. The nested
 * Serializer builds recipes through CODEC and through STREAM_CODEC's buffer, and both give every
 * recipe the same id from Constants.rl.
 */
package net.welraria.jurassicrevived.recipe;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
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

public record DNAHybridizerRecipe(
        class_2960 id,
        class_2371<class_1856> inputs, // slots 0-8: DNA (0-7) + catalyst at index 8
        class_1799 output
) implements class_1860<DNAHybridizerRecipeInput> {

    public class_2371<class_1856> method_8117() {
        return inputs;
    }

    @Override
    public boolean method_8115(DNAHybridizerRecipeInput recipeInput, class_1937 level) {
        // Returns false whenever level.field_9236 is set, before any slot is read.
        if (level.field_9236) {
            return false;
        }
        // Check slot 8 = catalyst requirement
        class_1856 catalystNeed = inputs.size() > 8 ? inputs.get(8) : class_1856.field_9017;
        class_1799 catalystIn = recipeInput.method_59984(8);
        if (!catalystNeed.method_8093(catalystIn)) return false;

        // Match slots 0-7 allowing multiple copies of the same DNA
        List<class_1856> dnaNeeds = new ArrayList<>();
        // Entries whose method_8103 is true are skipped and demand no stack; indices past the
        // list's end are not visited, so shorter recipes need fewer DNA stacks.
        for (int i = 0; i < 8 && i < inputs.size(); i++) {
            if (!inputs.get(i).method_8103()) {
                dnaNeeds.add(inputs.get(i));
            }
        }
        List<class_1799> dnaInputs = new ArrayList<>();
        // All eight DNA slots are scanned whatever the recipe size; only stacks whose method_7960
        // is false are collected.
        for (int i = 0; i < 8; i++) {
            if (!recipeInput.method_59984(i).method_7960()) {
                dnaInputs.add(recipeInput.method_59984(i));
            }
        }

        // A count mismatch fails before any pairing, so two required entries against three DNA
        // stacks is rejected at once.
        if (dnaNeeds.size() != dnaInputs.size()) return false;
        
        // Match ingredients to items allowing duplicates
        int[] used = new int[dnaNeeds.size()];
        // used[i] holds the index of the stack currently claiming entry i, and -1 marks it
        // unclaimed.
        Arrays.fill(used, -1);
        // Each stack claims an entry that accepts it, moving an earlier stack to another entry when
        // needed, so two copies of one DNA need two entries. With equal counts and every stack
        // claimed, every entry ends up claimed too.
        for (int s = 0; s < dnaInputs.size(); s++) {
            // A fresh seen array per stack lets one search visit each entry at most once, which
            // bounds the recursion depth by the number of entries.
            if (!claimEntry(s, dnaInputs, dnaNeeds, used, new boolean[dnaNeeds.size()])) return false;
        }
        return true;
    }

    /**
     * Tries entries in index order and takes one that accepts the stack if it is free, or if its
     * current owner can recursively move to another unseen entry. Example: E0 accepts A or B, E1
     * only A, stacks A then B. A takes E0; B finds E0 taken, so A is re-run, skips the seen E0 and
     * takes E1, and B gets E0. The used array is only written on a successful path.
     */
    private static boolean claimEntry(int s, List<class_1799> stacks, List<class_1856> needs, int[] used, boolean[] seen) {
        for (int i = 0; i < needs.size(); i++) {
            if (!seen[i] && needs.get(i).method_8093(stacks.get(s))) {
                seen[i] = true;
                if (used[i] < 0 || claimEntry(used[i], stacks, needs, used, seen)) {
                    used[i] = s;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public class_1799 method_8116(DNAHybridizerRecipeInput input, class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.DNA_HYBRIDIZER_SERIALIZER.get();
    }

    @Override
    public class_3956<?> method_17716() {
        return ModRecipes.DNA_HYBRIDIZER_RECIPE_TYPE.get();
    }

    public static class Serializer implements class_1865<DNAHybridizerRecipe> {
        /**
         * Every decoded recipe gets the same id from Constants.rl("dna_hybridizer"), so the id
         * never tells two recipes apart.
         */
        public static final MapCodec<DNAHybridizerRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                inst.group(
                        class_1856.field_46095.listOf().fieldOf("ingredients").flatXmap(list -> {
                            // Lists of 1 to 9 entries pass; an empty list or a tenth entry fails
                            // decoding with this message, while encoding copies the stored list
                            // back out.
                            if (list.isEmpty() || list.size() > 9) return DataResult.error(() -> "Needs 1-9 ingredients");
                            return DataResult.success(class_2371.method_10212(class_1856.field_9017, list.toArray(new class_1856[0])));
                        }, list -> DataResult.success(List.copyOf(list))).forGetter(DNAHybridizerRecipe::inputs),
                        class_1799.field_24671.fieldOf("result").forGetter(DNAHybridizerRecipe::output)
                ).apply(inst, (inputs, output) -> new DNAHybridizerRecipe(Constants.rl("dna_hybridizer"), inputs, output))
        );

        /**
         * Writes the entry count with method_10804, then each entry, then the result; the reader
         * takes the same fields in the same order, so both halves must change together.
         */
        public static final class_9139<class_9129, DNAHybridizerRecipe> STREAM_CODEC = class_9139.method_56437(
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
                    return new DNAHybridizerRecipe(Constants.rl("dna_hybridizer"), ins, output);
                }
        );

        @Override
        public MapCodec<DNAHybridizerRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, DNAHybridizerRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }
}
