// Stand-in for net.minecraft.data.server.recipe.RecipeProvider (Minecraft 1.21.1, intermediary class_2446), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * RecipeProvider: runs generate with an exporter that writes each recipe to
 * data/&lt;namespace&gt;/recipe/&lt;path&gt;.json through its serializer's codec (with "type" the
 * serializer's registry id) and each unlock advancement to data/&lt;namespace&gt;/advancement/&lt;path&gt;.json.
 */
public abstract class class_2446 implements class_2405 {
    /** recipesPathResolver */
    protected final class_7784.class_7489 field_39378;
    /** advancementsPathResolver */
    protected final class_7784.class_7489 field_39379;
    /** registryLookupFuture */
    private final CompletableFuture<class_7225.class_7874> field_48981;

    public class_2446(class_7784 output, CompletableFuture<class_7225.class_7874> registryLookupFuture) {
        this.field_39378 = output.method_45973(class_7784.class_7490.field_39367, "recipe");
        this.field_39379 = output.method_45973(class_7784.class_7490.field_39367, "advancement");
        this.field_48981 = registryLookupFuture;
    }

    /** generate(exporter): hands every recipe to the exporter */
    public abstract void method_10419(class_8790 exporter);

    /** The id a recipe is written under (Fabric's provider moves it into the mod's namespace). */
    protected class_2960 getRecipeIdentifier(class_2960 id) {
        return id;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        // The registry lookup is only awaited here, and recipes are then encoded with plain
        // JsonOps. Vanilla's DataProvider.writeCodecToPath encodes with the lookup's
        // registry-aware ops instead, so anything that needs registry access to encode may fail or
        // come out differently in this stub.
        return field_48981.thenCompose(lookup -> {
            Set<class_2960> ids = new HashSet<>();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            method_10419(new class_8790() {
                @Override
                public void method_53819(class_2960 recipeId, class_1860<?> recipe, class_8779 advancement) {
                    class_2960 id = getRecipeIdentifier(recipeId);
                    if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                    writes.add(class_2405.method_10320(writer, encodeRecipe(recipe), field_39378.method_44107(id)));
                    if (advancement != null) {
                        writes.add(class_2405.method_10320(writer, advancement.comp_1920().toJson(), field_39379.method_44107(advancement.comp_1919())));
                    }
                }

                @Override
                public class_161.class_162 method_53818() {
                    return class_161.class_162.method_51698().method_708(class_2960.method_60656("recipes/root"));
                }
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** Recipe.CODEC: the serializer's map codec, with "type" the serializer's id. */
    private static JsonObject encodeRecipe(class_1860<?> recipe) {
        class_1865<?> serializer = recipe.method_8119();
        class_2960 type = class_7923.field_41189.method_10221(serializer);
        if (type == null) throw new IllegalStateException("Unregistered recipe serializer " + serializer);
        JsonElement body = encodeWith(serializer, recipe, type);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        body.getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        return json;
    }

    @SuppressWarnings("unchecked")
    private static <R extends class_1860<?>> JsonElement encodeWith(class_1865<R> serializer, class_1860<?> recipe, class_2960 type) {
        MapCodec<R> codec = serializer.method_53736();
        return codec.codec().encodeStart(JsonOps.INSTANCE, (R) recipe)
                .getOrThrow(message -> new IllegalStateException("Recipe " + type + " did not encode: " + message));
    }

    /** hasItem(item): the usual criterion name "has_&lt;item path&gt;" */
    public static String method_32807(class_1935 item) {
        return "has_" + class_7923.field_41178.method_10221(item.method_8389()).method_12832();
    }

    /** conditionsFromItem(item): unlocked once the item is in the player's inventory */
    public static class_175<?> method_10426(class_1935 item) {
        // Vanilla builds InventoryChangedCriterion conditions from an ItemPredicate. This stub
        // instead returns a bare criterion that holds only the trigger id and a JSON object with
        // the item id.
        JsonObject predicate = new JsonObject();
        predicate.addProperty("items", class_7923.field_41178.method_10221(item.method_8389()).toString());
        return inventoryChanged(predicate);
    }

    private static class_175<?> inventoryChanged(JsonObject itemPredicate) {
        JsonArray items = new JsonArray();
        items.add(itemPredicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);
        return new class_175<>(class_2960.method_60656("inventory_changed"), conditions);
    }

    @Override
    public String method_10321() {
        return "Recipes";
    }
}
