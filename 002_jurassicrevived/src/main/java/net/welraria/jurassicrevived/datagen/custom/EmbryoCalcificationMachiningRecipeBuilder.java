/*
 * Builds a two-ingredient recipe for the embryo calcification machine and hands it, as a finished
 * recipe, to a data-generation consumer. The constructor fixes the inputs, result and count,
 * unlockedBy collects advancement criteria, and save packs everything into a Result. Result writes
 * the ingredients and result item to JSON and reports the recipe id, the serializer from
 * ModRecipes and the advancement. Criteria are only read during save, so unlockedBy must be called
 * before it.
 */
package net.welraria.jurassicrevived.datagen.custom;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.RequirementsStrategy;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public class EmbryoCalcificationMachiningRecipeBuilder {

    private Optional<ItemLike> firstItem = Optional.empty();
    private Optional<ItemLike> secondItem = Optional.empty();
    private Optional<Item> resultItem = Optional.empty();
    private final int count;
    /**
     * Insertion order is kept, so criteria reach the advancement in the order unlockedBy added
     * them; reusing a name replaces the earlier criterion.
     */
    private final Map<String, InventoryChangeTrigger.TriggerInstance> criteria;

    /**
     * Optional.of throws NullPointerException on a null argument, so the later orElseThrow calls
     * only ever see filled values when built through this constructor.
     */
    public EmbryoCalcificationMachiningRecipeBuilder(ItemLike first, ItemLike second, ItemLike result, int count) {
        this.firstItem = Optional.of(first);
        this.secondItem = Optional.of(second);
        this.resultItem = Optional.of(result.m_5456_());
        this.count = count;
        this.criteria = new LinkedHashMap<>();
    }

    public void save(Consumer<FinishedRecipe> consumer) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this.resultItem.orElseThrow());
        // The id's first part is kept and a suffix is appended to its second part, e.g. a registry
        // key a:b becomes a:b_from_embryo_calcification_machining.
        ResourceLocation idWithSuffix = new ResourceLocation(id.m_135827_(), id.m_135815_() + "_from_embryo_calcification_machining");
        this.save(consumer, idWithSuffix);
    }

    public void save(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        Advancement.Builder advancementBuilder = Advancement.Builder.m_138353_();
        advancementBuilder.m_138396_(new ResourceLocation("recipes/root"))
                .m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(id))
                .m_138354_(AdvancementRewards.Builder.m_10009_(id))
                .m_138360_(RequirementsStrategy.f_15979_);
        // Collected criteria are added after the built-in "has_the_recipe" criterion. Any
        // unlockedBy call made after this save is not included.
        this.criteria.forEach(advancementBuilder::m_138386_);

        // The advancement id reuses the recipe namespace with "recipes/" prefixed to the path,
        // e.g. a:x gives a:recipes/x.
        consumer.accept(new Result(
                id,
                Ingredient.m_43929_(this.firstItem.orElseThrow()),
                Ingredient.m_43929_(this.secondItem.orElseThrow()),
                this.resultItem.orElseThrow(),
                this.count,
                advancementBuilder,
                new ResourceLocation(id.m_135827_(), "recipes/" + id.m_135815_())
        ));
    }

    /**
     * Immutable holder that turns the builder's values into recipe JSON and the advancement data.
     */
    public static class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final Ingredient first;
        private final Ingredient second;
        private final Item result;
        private final int count;
        private final net.minecraft.advancements.Advancement.Builder advancement;
        private final ResourceLocation advancementId;

        public Result(ResourceLocation id, Ingredient first, Ingredient second, Item result, int count, net.minecraft.advancements.Advancement.Builder advancement, ResourceLocation advancementId) {
            this.id = id;
            this.first = first;
            this.second = second;
            this.result = result;
            this.count = count;
            this.advancement = advancement;
            this.advancementId = advancementId;
        }

        @Override
        public void m_7917_(JsonObject json) {
            // Ingredient order is fixed as first, then second, matching the builder's constructor
            // arguments.
            JsonArray ingredients = new JsonArray();
            ingredients.add(first.m_43942_());
            ingredients.add(second.m_43942_());
            json.add("ingredients", ingredients);

            JsonObject resultObj = new JsonObject();
            resultObj.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(this.result).toString());
            // The count key is written only when it is above 1. A count of 3 gives "count": 3,
            // while 1, 0 or negative values omit the key.
            if (this.count > 1) {
                resultObj.addProperty("count", this.count);
            }
            json.add("result", resultObj);
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return ModRecipes.EMBRYO_CALCIFICATION_MACHINE_SERIALIZER.get();
        }

        @Nullable
        @Override
        public JsonObject m_5860_() {
            return this.advancement.m_138400_();
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return this.advancementId;
        }
    }

    /**
     * Returns this so calls can be chained before save.
     */
    public EmbryoCalcificationMachiningRecipeBuilder unlockedBy(String name, InventoryChangeTrigger.TriggerInstance criterion) {
        this.criteria.put(name, criterion);
        return this;
    }
}
