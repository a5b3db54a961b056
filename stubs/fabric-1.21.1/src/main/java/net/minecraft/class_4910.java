// Stand-in for net.minecraft.data.client.BlockStateModelGenerator (Minecraft 1.21.1, intermediary class_4910), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * BlockStateModelGenerator: writes block states (by block) and block models (by model id,
 * "namespace:block/path") for the vanilla block shapes, using the block's own texture
 * "namespace:block/path".
 */
public class class_4910 {
    private final BiConsumer<class_2248, JsonElement> blockStateCollector;
    private final BiConsumer<class_2960, JsonElement> modelCollector;

    public class_4910(BiConsumer<class_2248, JsonElement> blockStateCollector, BiConsumer<class_2960, JsonElement> modelCollector) {
        this.blockStateCollector = blockStateCollector;
        this.modelCollector = modelCollector;
    }

    static class_2960 blockId(class_2248 block) {
        return class_7923.field_41175.method_10221(block);
    }

    /** ModelIds.getBlockModelId / TextureMap.getId: "namespace:block/path" */
    static class_2960 blockModelId(class_2248 block) {
        return blockId(block).method_45138("block/");
    }

    static JsonObject variant(class_2960 model, int x, int y, boolean uvlock) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.toString());
        if (x != 0) json.addProperty("x", x);
        if (y != 0) json.addProperty("y", y);
        if (uvlock) json.addProperty("uvlock", true);
        return json;
    }

    void acceptVariants(class_2248 block, JsonObject variants) {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        blockStateCollector.accept(block, json);
    }

    /** createSingletonBlockState(block, model): one model for every state */
    void registerSingleton(class_2248 block, class_2960 model) {
        JsonObject variants = new JsonObject();
        variants.add("", variant(model, 0, 0, false));
        acceptVariants(block, variants);
    }

    /** registerSimpleCubeAll(block): a full cube with the block's texture on every face */
    public void method_25641(class_2248 block) {
        class_2960 texture = blockModelId(block);
        registerSingleton(block, class_4943.CUBE_ALL.upload(texture, Map.of(class_4945.ALL, texture), modelCollector));
    }

    /** registerCubeAllModelTexturePool(block): the cube-all base block, and a pool for its stairs, slab and wall */
    public class_4912 method_25650(class_2248 block) {
        class_2960 texture = blockModelId(block);
        Map<class_4945, class_2960> textures = new HashMap<>();
        for (class_4945 key : new class_4945[] {class_4945.ALL, class_4945.SIDE, class_4945.TOP, class_4945.BOTTOM, class_4945.WALL}) {
            textures.put(key, texture);
        }
        return new class_4912(textures).method_25718(block, class_4943.CUBE_ALL);
    }

    /** registerParentedItemModel(block, parentModelId) */
    public void method_25623(class_2248 block, class_2960 parentModelId) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parentModelId.toString());
        modelCollector.accept(class_7923.field_41178.method_10221(block.method_8389()).method_45138("item/"), json);
    }

    /** registerTintableCross(block, tintType): an X-shaped plant, with a flat item model of its texture */
    public void method_25548(class_2248 block, class_4913 tintType) {
        class_2960 texture = blockModelId(block);
        class_4943.field_22938.upload(class_7923.field_41178.method_10221(block.method_8389()).method_45138("item/"),
                Map.of(class_4945.LAYER0, texture), modelCollector);
        class_4942 cross = tintType == class_4913.field_22839 ? class_4943.TINTED_CROSS : class_4943.CROSS;
        registerSingleton(block, cross.upload(texture, Map.of(class_4945.CROSS, texture), modelCollector));
    }

    /** registerFlowerPotPlant(plant, flowerPot, tintType): the plant as a cross, and the pot holding it */
    public void method_25545(class_2248 plantBlock, class_2248 flowerPotBlock, class_4913 tintType) {
        method_25548(plantBlock, tintType);
        class_4942 potCross = tintType == class_4913.field_22839 ? class_4943.TINTED_FLOWER_POT_CROSS : class_4943.FLOWER_POT_CROSS;
        registerSingleton(flowerPotBlock, potCross.upload(blockModelId(flowerPotBlock), Map.of(class_4945.PLANT, blockModelId(plantBlock)), modelCollector));
    }

    /** TintType: whether a plant model is colored by the biome */
    public enum class_4913 {
        /** TINTED */
        field_22839,
        /** NOT_TINTED */
        field_22840
    }

    /** BlockTexturePool: the shared textures of a block family (base block, stairs, slab, wall). */
    public class class_4912 {
        private final Map<class_4945, class_2960> textures;
        private class_2960 baseModelId;

        class_4912(Map<class_4945, class_2960> textures) {
            this.textures = textures;
        }

        /** base(block, model): the family's full block */
        public class_4912 method_25718(class_2248 block, class_4942 model) {
            this.baseModelId = model.upload(blockModelId(block), textures, modelCollector);
            registerSingleton(block, baseModelId);
            return this;
        }

        /** stairs(block): straight, inner and outer models, rotated by facing, half and shape */
        public class_4912 method_25725(class_2248 block) {
            class_2960 id = blockModelId(block);
            class_2960 inner = class_4943.INNER_STAIRS.upload(id, textures, modelCollector);
            class_2960 straight = class_4943.STAIRS.upload(id, textures, modelCollector);
            class_2960 outer = class_4943.OUTER_STAIRS.upload(id, textures, modelCollector);
            JsonObject variants = new JsonObject();
            String[] facings = {"east", "north", "south", "west"};
            int[] facingY = {0, 270, 90, 180};
            String[] halves = {"bottom", "top"};
            String[] shapes = {"inner_left", "inner_right", "outer_left", "outer_right", "straight"};
            for (int f = 0; f < facings.length; f++) {
                for (String half : halves) {
                    boolean top = half.equals("top");
                    for (String shape : shapes) {
                        int y = facingY[f];
                        // Left-hand corners turn a quarter back; upside down, right-hand corners
                        // turn a quarter forward.
                        if (!top && shape.endsWith("_left")) y += 270;
                        if (top && shape.endsWith("_right")) y += 90;
                        y %= 360;
                        int x = top ? 180 : 0;
                        class_2960 model = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : straight;
                        variants.add("facing=" + facings[f] + ",half=" + half + ",shape=" + shape, variant(model, x, y, x != 0 || y != 0));
                    }
                }
            }
            acceptVariants(block, variants);
            return this;
        }

        /** slab(block): bottom and top slab models; the double slab uses the base block model */
        public class_4912 method_25724(class_2248 block) {
            if (baseModelId == null) throw new IllegalStateException("Slab " + blockId(block) + " needs a base block first");
            class_2960 id = blockModelId(block);
            class_2960 bottom = class_4943.SLAB.upload(id, textures, modelCollector);
            class_2960 top = class_4943.SLAB_TOP.upload(id, textures, modelCollector);
            JsonObject variants = new JsonObject();
            variants.add("type=bottom", variant(bottom, 0, 0, false));
            variants.add("type=double", variant(baseModelId, 0, 0, false));
            variants.add("type=top", variant(top, 0, 0, false));
            acceptVariants(block, variants);
            return this;
        }

        /** wall(block): post and low/tall side models as a multipart, and the inventory model for its item */
        public class_4912 method_25720(class_2248 block) {
            class_2960 id = blockModelId(block);
            class_2960 post = class_4943.TEMPLATE_WALL_POST.upload(id, textures, modelCollector);
            class_2960 low = class_4943.TEMPLATE_WALL_SIDE.upload(id, textures, modelCollector);
            class_2960 tall = class_4943.TEMPLATE_WALL_SIDE_TALL.upload(id, textures, modelCollector);
            JsonArray multipart = new JsonArray();
            multipart.add(part(variant(post, 0, 0, false), "up", "true"));
            String[] sides = {"north", "east", "south", "west"};
            for (String height : new String[] {"low", "tall"}) {
                for (int i = 0; i < sides.length; i++) {
                    multipart.add(part(variant(height.equals("low") ? low : tall, 0, 90 * i, true), sides[i], height));
                }
            }
            JsonObject json = new JsonObject();
            json.add("multipart", multipart);
            blockStateCollector.accept(block, json);
            method_25623(block, class_4943.WALL_INVENTORY.upload(id, textures, modelCollector));
            return this;
        }

        private JsonObject part(JsonObject apply, String property, String value) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            JsonObject json = new JsonObject();
            json.add("apply", apply);
            json.add("when", when);
            return json;
        }
    }
}
