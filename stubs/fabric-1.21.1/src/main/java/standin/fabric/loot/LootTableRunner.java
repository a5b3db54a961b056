// Stand-in for the loot table rolling of Minecraft 1.21.1 (LootTable.generateLoot with the loaded data), written for running this project here.
package standin.fabric.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Rolls a loot table read from the mod's data (data/&lt;ns&gt;/loot_table/&lt;path&gt;.json on the
 * classpath), as the game does when a block is broken or an entity dies. It knows the pieces the
 * generated tables use: item and alternatives entries; survives_explosion and match_tool
 * (enchantments) conditions; set_count, apply_bonus (ore_drops) and explosion_decay functions;
 * constant and uniform numbers.
 */
public final class LootTableRunner {
    /** What a roll is made with: the tool used (may be empty), the explosion radius (0 = none), a random source, and the tool's level of an enchantment. */
    public record Context(class_1799 tool, float explosionRadius, class_5819 random, ToIntFunction<class_5321<class_1887>> enchantmentLevel) {
        /** A roll with a tool whose enchantment levels are given by the function, and no explosion. */
        public static Context ofTool(class_1799 tool, class_5819 random, ToIntFunction<class_5321<class_1887>> enchantmentLevel) {
            return new Context(tool, 0.0F, random, enchantmentLevel);
        }
    }

    private LootTableRunner() {
    }

    /** The table's JSON from the classpath, or null when the data has no such table. */
    public static JsonObject load(class_5321<class_52> key) {
        class_2960 id = key.method_29177();
        // The table is read only from this classpath resource, so a data pack that adds or
        // replaces tables is never seen in this stub, unlike the game, which rolls the table from
        // its loaded, reloadable data.
        String path = "data/" + id.method_12836() + "/loot_table/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = LootTableRunner.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read loot table " + path, e);
        }
    }

    /** The stacks the table with this key drops; none when the data has no such table. */
    public static List<class_1799> roll(class_5321<class_52> key, Context context) {
        JsonObject table = load(key);
        return table == null ? List.of() : roll(table, context);
    }

    /** The stacks the given table drops. */
    public static List<class_1799> roll(JsonObject table, Context context) {
        List<class_1799> drops = new ArrayList<>();
        for (JsonElement poolElement : array(table, "pools")) {
            JsonObject pool = poolElement.getAsJsonObject();
            if (!conditions(pool, context)) continue;
            int rolls = intNumber(pool.get("rolls"), context);
            for (int i = 0; i < rolls; i++) {
                List<class_1799> rolled = new ArrayList<>();
                pickEntry(array(pool, "entries"), context, rolled);
                for (class_1799 stack : rolled) {
                    class_1799 result = functions(pool, stack, context);
                    if (!result.method_7960()) drops.add(result);
                }
            }
        }
        List<class_1799> result = new ArrayList<>();
        for (class_1799 stack : drops) {
            class_1799 done = functions(table, stack, context);
            if (!done.method_7960()) result.add(done);
        }
        // Each stack is returned as made, so one larger than its item's max stack size (an
        // ore_drops bonus can make one) stays a single stack here, unlike the game, which splits
        // such drops into stacks of the max size.
        return result;
    }

    /** One roll of a pool: one entry among those whose conditions pass, chosen by weight. */
    private static void pickEntry(JsonArray entries, Context context, List<class_1799> out) {
        List<JsonObject> choices = new ArrayList<>();
        int total = 0;
        for (JsonElement element : entries) {
            JsonObject entry = expand(element.getAsJsonObject(), context);
            if (entry == null) continue;
            choices.add(entry);
            // Each entry that passes its conditions counts as a choice here, even with weight 0,
            // and quality and luck are ignored; in the game an entry's weight is its weight plus
            // quality times luck, never below 0, and only entries above 0 can be picked, so when
            // all weights are 0 nothing drops there but the first entry drops here.
            total += weight(entry);
        }
        if (choices.isEmpty()) return;
        JsonObject chosen = choices.get(0);
        if (choices.size() > 1 && total > 0) {
            int pick = context.random().method_43048(total);
            for (JsonObject entry : choices) {
                pick -= weight(entry);
                if (pick < 0) {
                    chosen = entry;
                    break;
                }
            }
        }
        generate(chosen, context, out);
    }

    /** The leaf entry an entry stands for after its conditions, or null when none applies. */
    private static JsonObject expand(JsonObject entry, Context context) {
        if (!conditions(entry, context)) return null;
        String type = entry.get("type").getAsString();
        if (type.equals("minecraft:alternatives")) {
            for (JsonElement child : array(entry, "children")) {
                JsonObject leaf = expand(child.getAsJsonObject(), context);
                if (leaf != null) return leaf;
            }
            return null;
        }
        if (type.equals("minecraft:item") || type.equals("minecraft:empty")) return entry;
        throw new IllegalArgumentException("Unsupported loot entry type " + type);
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static void generate(JsonObject entry, Context context, List<class_1799> out) {
        if (!entry.get("type").getAsString().equals("minecraft:item")) return;
        class_2960 id = class_2960.method_60654(entry.get("name").getAsString());
        if (!class_7923.field_41178.method_10250(id)) throw new IllegalArgumentException("Unknown item in loot table: " + id);
        class_1799 stack = functions(entry, new class_1799(class_7923.field_41178.method_10223(id)), context);
        if (!stack.method_7960()) out.add(stack);
    }

    private static boolean conditions(JsonObject owner, Context context) {
        for (JsonElement element : array(owner, "conditions")) {
            if (!condition(element.getAsJsonObject(), context)) return false;
        }
        return true;
    }

    private static boolean condition(JsonObject condition, Context context) {
        String type = condition.get("condition").getAsString();
        switch (type) {
            case "minecraft:survives_explosion": {
                float radius = context.explosionRadius();
                return radius <= 0.0F || context.random().method_43057() <= 1.0F / radius;
            }
            case "minecraft:match_tool": {
                if (context.tool() == null || context.tool().method_7960()) return false;
                // Only the "minecraft:enchantments" part of the predicate is checked, and a level
                // range's max is ignored, so a different item or a level above max still matches
                // in this stub, unlike the game, which tests the whole item predicate.
                JsonObject predicates = condition.getAsJsonObject("predicate").getAsJsonObject("predicates");
                for (JsonElement element : array(predicates, "minecraft:enchantments")) {
                    JsonObject wanted = element.getAsJsonObject();
                    int level = context.enchantmentLevel().applyAsInt(enchantment(wanted.get("enchantments").getAsString()));
                    int min = wanted.has("levels") && wanted.getAsJsonObject("levels").has("min") ? wanted.getAsJsonObject("levels").get("min").getAsInt() : 1;
                    if (level < min) return false;
                }
                return true;
            }
            default:
                throw new IllegalArgumentException("Unsupported loot condition " + type);
        }
    }

    private static class_1799 functions(JsonObject owner, class_1799 stack, Context context) {
        class_1799 result = stack;
        for (JsonElement element : array(owner, "functions")) {
            JsonObject function = element.getAsJsonObject();
            if (!conditions(function, context)) continue;
            result = function(function, result, context);
        }
        return result;
    }

    private static class_1799 function(JsonObject function, class_1799 stack, Context context) {
        String type = function.get("function").getAsString();
        switch (type) {
            case "minecraft:set_count": {
                int count = intNumber(function.get("count"), context);
                boolean add = function.has("add") && function.get("add").getAsBoolean();
                return stack.method_46651(Math.max(0, Math.min(add ? stack.method_7947() + count : count, stack.method_7914())));
            }
            case "minecraft:apply_bonus": {
                String formula = function.get("formula").getAsString();
                if (!formula.equals("minecraft:ore_drops")) throw new IllegalArgumentException("Unsupported bonus formula " + formula);
                int level = context.enchantmentLevel().applyAsInt(enchantment(function.get("enchantment").getAsString()));
                if (level <= 0 || context.tool() == null || context.tool().method_7960()) return stack;
                // Ore drops: the count is multiplied by a random 1..level+1, with 1 the likeliest.
                int bonus = Math.max(0, context.random().method_43048(level + 2) - 1);
                return stack.method_46651(stack.method_7947() * (bonus + 1));
            }
            case "minecraft:explosion_decay": {
                float radius = context.explosionRadius();
                if (radius <= 0.0F) return stack;
                int kept = 0;
                for (int i = 0; i < stack.method_7947(); i++) {
                    if (context.random().method_43057() <= 1.0F / radius) kept++;
                }
                return stack.method_46651(kept);
            }
            default:
                throw new IllegalArgumentException("Unsupported loot function " + type);
        }
    }

    /** A whole number: a uniform range picks evenly among its whole numbers, both ends included; others round. */
    private static int intNumber(JsonElement json, Context context) {
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("type")
                && json.getAsJsonObject().get("type").getAsString().equals("minecraft:uniform")) {
            int min = (int) Math.floor(number(json.getAsJsonObject().get("min"), context));
            int max = (int) Math.floor(number(json.getAsJsonObject().get("max"), context));
            return min >= max ? min : min + context.random().method_43048(max - min + 1);
        }
        return Math.round(number(json, context));
    }

    private static float number(JsonElement json, Context context) {
        if (json == null) return 1.0F;
        if (json.isJsonPrimitive()) return json.getAsFloat();
        JsonObject provider = json.getAsJsonObject();
        String type = provider.has("type") ? provider.get("type").getAsString() : "minecraft:constant";
        switch (type) {
            case "minecraft:constant":
                return provider.get("value").getAsFloat();
            case "minecraft:uniform": {
                float min = number(provider.get("min"), context);
                float max = number(provider.get("max"), context);
                return min >= max ? min : min + context.random().method_43057() * (max - min);
            }
            default:
                throw new IllegalArgumentException("Unsupported number provider " + type);
        }
    }

    private static class_5321<class_1887> enchantment(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(id));
    }

    private static JsonArray array(JsonObject owner, String key) {
        JsonElement element = owner.get(key);
        if (element == null) return new JsonArray();
        if (element.isJsonArray()) return element.getAsJsonArray();
        JsonArray single = new JsonArray();
        single.add(element);
        return single;
    }
}
