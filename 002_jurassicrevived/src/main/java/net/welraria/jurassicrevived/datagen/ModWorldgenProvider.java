package net.welraria.jurassicrevived.datagen;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

/**
 * Writes the ore features that place the mod's ore-like blocks underground: a configured feature
 * (which block, replacing what, how large a vein) and a placed feature (how many veins per chunk,
 * at which heights) for each. These are the blocks the loot tables treat as ores, plus the two
 * fossil blocks the fossil cleaner takes. The JSON is written directly, so the registries are not
 * needed.
 */
public class ModWorldgenProvider implements class_2405 {
    private final FabricDataOutput output;

    public ModWorldgenProvider(FabricDataOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Stone-layer ores replace stone, granite, diorite and andesite; deepslate ores replace
        // deepslate and tuff, and sit below y=0.
        ore(writer, writes, "amber_ore", ModBlocks.AMBER_ORE.get(), "stone_ore_replaceables", 8, 6, 0, 64);
        ore(writer, writes, "deepslate_ice_shard_ore", ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get(), "deepslate_ore_replaceables", 8, 4, -64, 0);
        // Gypsum comes in large blobs, like the vanilla stone variants.
        ore(writer, writes, "gypsum_stone", ModBlocks.GYPSUM_STONE.get(), "stone_ore_replaceables", 48, 2, 0, 64);
        ore(writer, writes, "stone_fossil", ModBlocks.STONE_FOSSIL.get(), "stone_ore_replaceables", 4, 4, 0, 64);
        ore(writer, writes, "deepslate_fossil", ModBlocks.DEEPSLATE_FOSSIL.get(), "deepslate_ore_replaceables", 4, 4, -64, 0);
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "World Gen";
    }

    /**
     * One minecraft:ore configured feature of the given vein size, and one placed feature with
     * that many veins per chunk, spread evenly between minY and maxY in biomes that list it.
     */
    private void ore(class_7403 writer, List<CompletableFuture<?>> writes, String name, class_2248 block, String replaceableTag,
                     int veinSize, int veinsPerChunk, int minY, int maxY) {
        class_2960 id = Constants.rl(name);

        JsonObject state = new JsonObject();
        state.addProperty("Name", class_7923.field_41175.method_10221(block).toString());
        JsonObject target = new JsonObject();
        target.addProperty("predicate_type", "minecraft:tag_match");
        target.addProperty("tag", "minecraft:" + replaceableTag);
        JsonObject entry = new JsonObject();
        entry.add("state", state);
        entry.add("target", target);
        JsonArray targets = new JsonArray();
        targets.add(entry);
        JsonObject config = new JsonObject();
        config.addProperty("discard_chance_on_air_exposure", 0.0F);
        config.addProperty("size", veinSize);
        config.add("targets", targets);
        JsonObject configured = new JsonObject();
        configured.addProperty("type", "minecraft:ore");
        configured.add("config", config);
        writes.add(class_2405.method_10320(writer, configured,
                output.method_45973(class_7784.class_7490.field_39367, "worldgen/configured_feature").method_44107(id)));

        JsonArray placement = new JsonArray();
        JsonObject count = new JsonObject();
        count.addProperty("type", "minecraft:count");
        count.addProperty("count", veinsPerChunk);
        placement.add(count);
        JsonObject inSquare = new JsonObject();
        inSquare.addProperty("type", "minecraft:in_square");
        placement.add(inSquare);
        JsonObject height = new JsonObject();
        height.addProperty("type", "minecraft:uniform");
        height.add("max_inclusive", absolute(maxY));
        height.add("min_inclusive", absolute(minY));
        JsonObject heightRange = new JsonObject();
        heightRange.addProperty("type", "minecraft:height_range");
        heightRange.add("height", height);
        placement.add(heightRange);
        JsonObject biome = new JsonObject();
        biome.addProperty("type", "minecraft:biome");
        placement.add(biome);
        JsonObject placed = new JsonObject();
        placed.addProperty("feature", id.toString());
        placed.add("placement", placement);
        writes.add(class_2405.method_10320(writer, placed,
                output.method_45973(class_7784.class_7490.field_39367, "worldgen/placed_feature").method_44107(id)));
    }

    private static JsonObject absolute(int y) {
        JsonObject json = new JsonObject();
        json.addProperty("absolute", y);
        return json;
    }
}
