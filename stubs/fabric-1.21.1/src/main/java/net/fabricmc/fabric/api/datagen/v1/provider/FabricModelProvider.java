// Stand-in for net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

/**
 * Runs the mod's block state and item model generators and writes
 * assets/&lt;namespace&gt;/blockstates/&lt;block&gt;.json and assets/&lt;namespace&gt;/models/&lt;id&gt;.json. A block
 * given a block state also gets an item model pointing at its block model, unless one was written
 * (as vanilla's model provider does).
 */
public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    /** Adds the block states and block models. */
    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    /** Adds the item models. */
    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2248, JsonElement> blockStates = new LinkedHashMap<>();
        Map<class_2960, JsonElement> models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(
                (block, json) -> {
                    if (blockStates.put(block, json) != null) throw new IllegalStateException("Duplicate blockstate definition for " + class_7923.field_41175.method_10221(block));
                },
                (id, json) -> {
                    if (models.put(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
                }));
        generateItemModels(new class_4915((id, json) -> {
            if (models.put(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        }));
        // Item models are filled in here for every block that got a block state and has an item,
        // with no list of blocks to skip; vanilla's model provider also takes such a list from its
        // block state generator, so blocks there can opt out of the automatic item model.
        for (class_2248 block : blockStates.keySet()) {
            class_1792 item = block.method_8389();
            class_2960 itemId = class_7923.field_41178.method_10221(item);
            if (itemId == null || itemId.method_12832().equals("air")) continue;
            class_2960 itemModel = itemId.method_45138("item/");
            if (!models.containsKey(itemModel)) {
                JsonObject json = new JsonObject();
                json.addProperty("parent", class_7923.field_41175.method_10221(block).method_45138("block/").toString());
                models.put(itemModel, json);
            }
        }
        class_7784.class_7489 states = output.method_45973(class_7784.class_7490.field_39368, "blockstates");
        class_7784.class_7489 modelFiles = output.method_45973(class_7784.class_7490.field_39368, "models");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        blockStates.forEach((block, json) -> {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (id.method_12836().equals(output.getModId())) writes.add(class_2405.method_10320(writer, json, states.method_44107(id)));
        });
        models.forEach((id, json) -> {
            if (id.method_12836().equals(output.getModId())) writes.add(class_2405.method_10320(writer, json, modelFiles.method_44107(id)));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Model Definitions";
    }
}
