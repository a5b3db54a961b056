// Stand-in for net.minecraft.data.server.loottable.BlockLootTableGenerator (Minecraft 1.21.1, intermediary class_7788), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * BlockLootTableGenerator: collects one loot table per block from generate(), keyed by the block's
 * loot table key ("namespace:blocks/path"), with the vanilla table shapes.
 */
public abstract class class_7788 {
    /** explosionImmuneItems: drops that skip the explosion conditions */
    protected final Set<class_1792> field_40608;
    /** lootTables */
    protected final Map<class_5321<class_52>, class_52.class_53> field_40610;
    /** registryLookup */
    protected final class_7225.class_7874 field_51845;

    protected class_7788(Set<class_1792> explosionImmuneItems, class_7225.class_7874 registryLookup) {
        this.field_40608 = explosionImmuneItems;
        this.field_40610 = new LinkedHashMap<>();
        this.field_51845 = registryLookup;
    }

    /** generate: adds every table through the addDrop methods */
    public abstract void method_10379();

    /** addDrop(block): the block drops itself */
    public void method_46025(class_2248 block) {
        method_46006(block, block);
    }

    /** addDrop(block, drop): the block drops the given item */
    public void method_46006(class_2248 block, class_1935 drop) {
        method_45988(block, method_45976(drop));
    }

    /** addDrop(block, lootTable) */
    public void method_45988(class_2248 block, class_52.class_53 lootTable) {
        field_40610.put(lootTableKey(block), lootTable);
    }

    /** The key of the block's loot table: "namespace:blocks/path" in the loot table registry. */
    protected static class_5321<class_52> lootTableKey(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_5321.method_29179(class_7924.field_50079, id.method_45138("blocks/"));
    }

    /** applyExplosionDecay(drop, builder): each item survives an explosion with chance 1/radius */
    protected <T extends class_116<T>> T method_45977(class_1935 drop, class_116<T> builder) {
        return !field_40608.contains(drop.method_8389()) ? builder.method_511(class_104.method_478()) : builder.method_43732();
    }

    /** addSurvivesExplosionCondition(drop, builder): the drop is lost to explosions by chance */
    protected <T extends class_192<T>> T method_45978(class_1935 drop, class_192<T> builder) {
        return !field_40608.contains(drop.method_8389()) ? builder.method_840(class_201.method_871()) : builder.method_512();
    }

    /** drops(drop): one of the item, when it survives explosions */
    public class_52.class_53 method_45976(class_1935 drop) {
        return class_52.method_324().method_336(method_45978(drop,
                class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(drop))));
    }

    /** drops(block, condition, child): the block itself when the condition passes, otherwise child */
    protected static class_52.class_53 method_45991(class_2248 drop, class_5341.class_210 conditionBuilder, class_79.class_80<?> child) {
        return class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1.0F))
                .method_351(class_77.method_411(drop).method_840(conditionBuilder).method_417(child)));
    }

    /** dropsWithSilkTouch(block, loot): the block with a silk touch tool, otherwise loot */
    protected class_52.class_53 method_45989(class_2248 block, class_79.class_80<?> loot) {
        return method_45991(block, method_60390(), loot);
    }

    /** createSilkTouchCondition: the tool carries silk touch at level 1 or more */
    protected class_5341.class_210 method_60390() {
        class_6880.class_6883<class_1887> silkTouch = field_51845.<class_1887>method_46762(class_7924.field_41265).method_46747(class_1893.field_9099);
        return () -> () -> {
            // match_tool with an enchantments item sub-predicate, as the 1.21 codec writes it.
            JsonObject levels = new JsonObject();
            levels.addProperty("min", 1);
            JsonObject enchantment = new JsonObject();
            enchantment.addProperty("enchantments", silkTouch.method_40237().method_29177().toString());
            enchantment.add("levels", levels);
            JsonArray enchantments = new JsonArray();
            enchantments.add(enchantment);
            JsonObject predicates = new JsonObject();
            predicates.add("minecraft:enchantments", enchantments);
            JsonObject predicate = new JsonObject();
            predicate.add("predicates", predicates);
            JsonObject json = new JsonObject();
            json.addProperty("condition", "minecraft:match_tool");
            json.add("predicate", predicate);
            return json;
        };
    }

    /** pottedPlantDrops(plant): the flower pot and the plant, each when it survives explosions */
    public class_52.class_53 method_46009(class_1935 plant) {
        return class_52.method_324()
                .method_336(method_45978(class_2246.field_10495,
                        class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(class_2246.field_10495))))
                .method_336(method_45978(plant,
                        class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(class_77.method_411(plant))));
    }

    /** accept(consumer): runs generate and hands every table to the consumer */
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> consumer) {
        field_40610.clear();
        method_10379();
        for (Map.Entry<class_5321<class_52>, class_52.class_53> entry : Collections.unmodifiableMap(field_40610).entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }
}
