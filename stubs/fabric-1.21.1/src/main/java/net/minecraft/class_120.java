// Stand-in for net.minecraft.loot.function.ConditionalLootFunction (Minecraft 1.21.1, intermediary class_120), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** ConditionalLootFunction: a loot function that runs only when its conditions pass. */
public abstract class class_120 implements class_117 {
    /** conditions */
    protected final List<class_5341> field_1047;

    protected class_120(List<class_5341> conditions) {
        this.field_1047 = List.copyOf(conditions);
    }

    /** Stand-in: the function's type id, e.g. "minecraft:set_count". */
    protected abstract String typeId();

    /** Stand-in: writes the function's own fields. */
    protected abstract void writeFields(JsonObject json);

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", typeId());
        writeFields(json);
        if (!field_1047.isEmpty()) {
            JsonArray conditions = new JsonArray();
            for (class_5341 condition : field_1047) conditions.add(condition.toJson());
            json.add("conditions", conditions);
        }
        return json;
    }

    /** builder(joiner): a builder whose build() hands the collected conditions to the joiner */
    protected static class_121<?> method_520(Function<List<class_5341>, class_117> joiner) {
        return new class_122(joiner);
    }

    /** Builder */
    public abstract static class class_121<T extends class_121<T>> implements class_117.class_118, class_192<T> {
        private final List<class_5341> conditionList = new ArrayList<>();

        /** conditionally(condition) */
        @Override
        public T method_840(class_5341.class_210 condition) {
            conditionList.add(condition.build());
            return method_523();
        }

        /** getThisConditionConsumingBuilder */
        @Override
        public T method_512() {
            return method_523();
        }

        /** getThisBuilder */
        protected abstract T method_523();

        /** getConditions */
        protected List<class_5341> method_526() {
            return List.copyOf(conditionList);
        }
    }

    /** Joiner: the builder behind builder(joiner) */
    static final class class_122 extends class_121<class_122> {
        private final Function<List<class_5341>, class_117> joiner;

        class_122(Function<List<class_5341>, class_117> joiner) {
            this.joiner = joiner;
        }

        @Override
        protected class_122 method_523() {
            return this;
        }

        @Override
        public class_117 method_515() {
            return joiner.apply(method_526());
        }
    }
}
