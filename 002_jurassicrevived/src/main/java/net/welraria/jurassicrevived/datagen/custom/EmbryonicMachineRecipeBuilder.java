/*
 * Collects three input items, a result item with a count and named unlock criteria, then builds an
 * embryonic machine recipe and hands it to a recipe output. Ingredients and result are fixed at
 * construction, and unlockedBy adds criteria by chaining. Either save call writes the recipe, with
 * an unlock advancement only when criteria exist.
 */
package net.welraria.jurassicrevived.datagen.custom;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.class_8782;
import net.minecraft.class_8790;

public class EmbryonicMachineRecipeBuilder{
    private Optional<class_1935> firstItem;
    private Optional<class_1935> secondItem;
    private Optional<class_1935> thirdItem;
    private Optional<class_1792> resultItem;
    private final int count;
    /**
     * Insertion-ordered, so criteria reach the advancement in the order unlockedBy added them;
     * reusing a name replaces the earlier criterion.
     */
    private final Map<String, class_175<?>> criteria;
    private final Map<class_2960, Integer> weights = new HashMap<>();

    /**
     * Optional.of throws NullPointerException for any null argument, so all four items must be
     * given; count is stored unchecked.
     */
    public EmbryonicMachineRecipeBuilder(class_1935 ingredient, class_1935 s_ingredient, class_1935 t_ingredient, class_1935 result, int count){
        this.firstItem = Optional.empty();
        this.secondItem = Optional.empty();
        this.thirdItem = Optional.empty();
        this.resultItem = Optional.empty();
        this.firstItem = Optional.of(ingredient);
        this.secondItem = Optional.of(s_ingredient);
        this.thirdItem = Optional.of(t_ingredient);
        this.resultItem = Optional.of(result.method_8389());
        this.count = count;
        this.criteria= new LinkedHashMap<>();
    }
    /**
     * Derives the recipe id from the result item's registry id by keeping its first part and
     * appending "_from_embryonic_machining" to the second, so "mod:raptor" becomes
     * "mod:raptor_from_embryonic_machining".
     */
    public void save(class_8790 output){
        class_2960 resultId = class_7923.field_41178.method_10221(this.resultItem.orElseThrow());
        this.save(output, class_2960.method_60655(resultId.method_12836(), resultId.method_12832()+ "_from_embryonic_machining"));
    }
    public void save(class_8790 output, class_2960 id){

        // Inputs are added in constructor order (first, second, third), which is the order the
        // recipe receives.
        class_2371<class_1856> inputs = class_2371.method_10211();
        inputs.add(class_1856.method_8091(this.firstItem.orElseThrow()));
        inputs.add(class_1856.method_8091(this.secondItem.orElseThrow()));
        inputs.add(class_1856.method_8091(this.thirdItem.orElseThrow()));

        // Build the result stack with the configured count
        class_1799 result = new class_1799(this.resultItem.orElseThrow(), this.count);
        net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe recipe =
                new net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe(inputs, result, Map.copyOf(this.weights));

        class_8779 recipeAdvancement = null;
        // With no criteria, recipeAdvancement stays null, so the recipe is saved without an
        // advancement.
        if (!this.criteria.isEmpty()) {
            class_161.class_162 builder = output.method_53818();

            for(Map.Entry<String, class_175<?>> entry : this.criteria.entrySet()) {
                builder.method_705(entry.getKey(), entry.getValue());
            }

            builder.method_703(class_170.class_171.method_753(id));
            builder.method_704(class_8782.class_8797.field_1257);
            // The advancement id is derived from the recipe id and "recipes/".
            recipeAdvancement = builder.method_695(id.method_45138("recipes/"));
        }
        output.method_53819(id, recipe, recipeAdvancement);
    }
    /**
     * Returns this so calls can be chained before save.
     */
    public EmbryonicMachineRecipeBuilder unlockedBy(String string, class_175<?> criterionTriggerInstance) {
        this.criteria.put(string, criterionTriggerInstance);
        return this;
    }
}
