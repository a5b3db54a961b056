// Stand-in for net.minecraft.loot.entry.LootPoolEntry (Minecraft 1.21.1, intermediary class_79), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** LootPoolEntry: one entry of a loot pool (an item, or a group of other entries). */
public abstract class class_79 {
    /** conditions */
    protected final List<class_5341> field_988;

    protected class_79(List<class_5341> conditions) {
        this.field_988 = List.copyOf(conditions);
    }

    /** Stand-in: the entry's type id, e.g. "minecraft:item". */
    protected abstract String typeId();

    /** Stand-in: writes the entry's own fields. */
    protected abstract void writeFields(JsonObject json);

    /** Stand-in: the JSON the game's entry codec writes ("type", the entry's fields, "conditions" when any). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", typeId());
        writeFields(json);
        if (!field_988.isEmpty()) {
            JsonArray conditions = new JsonArray();
            for (class_5341 condition : field_988) conditions.add(condition.toJson());
            json.add("conditions", conditions);
        }
        return json;
    }

    /** Builder */
    public abstract static class class_80<T extends class_80<T>> implements class_192<T> {
        private final List<class_5341> conditions = new ArrayList<>();

        /** getThisBuilder */
        protected abstract T method_418();

        /** conditionally(condition) */
        @Override
        public T method_840(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return method_418();
        }

        /** getThisConditionConsumingBuilder */
        @Override
        public T method_512() {
            return method_418();
        }

        /** getConditions */
        protected List<class_5341> method_420() {
            return List.copyOf(conditions);
        }

        /** alternatively(other): the first of this and other whose conditions pass */
        public class_65.class_66 method_417(class_80<?> other) {
            return new class_65.class_66(this, other);
        }

        /** build */
        public abstract class_79 method_419();
    }
}
