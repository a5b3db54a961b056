/*
 * Builds the data-generation output for a two-ingredient embryonic machining recipe and the
 * advancement that unlocks it. Callers construct the builder with two ingredients, a result and a
 * count, add criteria through m_126132_, then call m_126140_. That call normalizes the recipe id,
 * finishes the shared advancement builder and hands a Result to the consumer. Result writes the
 * "ingredients" array and "result" object, names EmbryonicMachineRecipe's serializer and exposes
 * the advancement JSON and id. The builder and its Result hold the same Advancement.Builder, so
 * criteria added before saving end up in the advancement.
 */
package net.welraria.jurassicrevived.datagen.custom;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.RequirementsStrategy;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class EmbryonicMachiningRecipeBuilder implements RecipeBuilder {

    private final Item result;
    private final Ingredient ingredient;
    private final Ingredient secondIngredient;
    private final int count;
    /**
     * Passed by reference to every Result this builder emits, so criteria from m_126132_ and those
     * added in m_126140_ all accumulate here and are serialized when Result.m_5860_ runs.
     */
    private final Advancement.Builder advancement = Advancement.Builder.m_138353_();

    /**
     * Wraps each ItemLike as an Ingredient and stores the result as an Item; count is kept as
     * given and written to JSON only when it is above 1.
     */
    public EmbryonicMachiningRecipeBuilder(ItemLike ingredient, ItemLike secondIngredient, ItemLike result, int count) {
        this.ingredient = Ingredient.m_43929_(ingredient);
        this.secondIngredient= Ingredient.m_43929_(secondIngredient);
        this.result = result.m_5456_();
        this.count = count;
    }
    @Override
    public RecipeBuilder m_126132_(String pCriterionName, CriterionTriggerInstance pCriterionTrigger) {
        this.advancement.m_138386_(pCriterionName, pCriterionTrigger);
        return this;
    }

    @Override
    public RecipeBuilder m_126145_(@Nullable String pGroupName) {
        return this;
    }

    @Override
    public Item m_142372_() {
        return this.result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, ResourceLocation pRecipeId) {
        String suffix = "_from_embryonic_machining";

        // Ensure the id has the correct suffix
        String path = pRecipeId.m_135815_();


        // Recipe id lacks the suffix, add it
        // this prevents double suffixes, weird names such as _from_embryonic_machining_from_embryonic_machining, and many other problems
        if (!path.endsWith(suffix)) {
            path += suffix;


        }

        // Example: jurassicrevived:raptor_egg becomes
        // jurassicrevived:raptor_egg_from_embryonic_machining, while an id already ending in the
        // suffix keeps its path; the namespace is always carried over.
        ResourceLocation finalId = ResourceLocation.fromNamespaceAndPath(pRecipeId.m_135827_(), path);

        // Parents the advancement to jurassicrevived:recipes/root, adds a has_the_recipe criterion
        // keyed to finalId and a reward built from finalId, so recipe and advancement share the
        // suffixed name.
        this.advancement.m_138396_(ResourceLocation.fromNamespaceAndPath("jurassicrevived", "recipes/root"))
                .m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(finalId))
                .m_138354_(AdvancementRewards.Builder.m_10009_(finalId)).m_138360_(RequirementsStrategy.f_15979_);
        // The advancement id mirrors the recipe id under recipes/, e.g.
        // jurassicrevived:recipes/raptor_egg_from_embryonic_machining.
        pFinishedRecipeConsumer.accept(new EmbryonicMachiningRecipeBuilder.Result(
                finalId, this.result, count, this.ingredient,this.secondIngredient, this.advancement,
                ResourceLocation.fromNamespaceAndPath(finalId.m_135827_(), "recipes/" + finalId.m_135815_())
        ));
    }
    private void serialize(JsonObject json){

    }
    /**
     * Holds the values of one finished recipe for the data-generation consumer, writes its JSON
     * and points to its advancement.
     */
    public static class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final Item result;
        private final Ingredient ingredient;
        private final Ingredient secondIngredient;
        private final int count;

        private final Advancement.Builder advancement;
        private final ResourceLocation advancementId;

        public Result(ResourceLocation pId, Item pResult, int pCount, Ingredient ingredient, Ingredient secondIngredient, Advancement.Builder pAdvancement, ResourceLocation pAdvancementId) {
            this.id = pId;
            this.result = pResult;
            this.count = pCount;
            this.ingredient = ingredient;
            this.secondIngredient= secondIngredient;
            this.advancement = pAdvancement;
            this.advancementId = pAdvancementId;
        }

        @Override
        public void m_7917_(JsonObject pJson) {


            JsonArray jsonarray = new JsonArray();

            // Order is kept: the first constructor ingredient becomes element 0 and the second
            // becomes element 1.
            jsonarray.add(this.ingredient.m_43942_());
            jsonarray.add(this.secondIngredient.m_43942_());
            pJson.add("ingredients", jsonarray);

            JsonObject jsonobject = new JsonObject();

            jsonobject.addProperty("item", ForgeRegistries.ITEMS.getKey(this.result).toString());
            // A count of 1 or less is left out, so count 3 writes an item key plus "count": 3,
            // while count 1 writes only the item key.
            if (this.count > 1) {

                jsonobject.addProperty("count", count);
            }

            pJson.add("result", jsonobject);

        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return EmbryonicMachineRecipe.Serializer.INSTANCE;
        }

        @Nullable
        @Override
        public JsonObject m_5860_() {
            // Serializes the shared builder at call time, including every criterion added to it
            // before then.
            return this.advancement.m_138400_();
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return this.advancementId;
        }
    }
}
