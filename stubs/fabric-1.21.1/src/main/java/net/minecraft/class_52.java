// Stand-in for net.minecraft.loot.LootTable (Minecraft 1.21.1, intermediary class_52), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** LootTable: pools rolled together for one context type. */
public final class class_52 {
    /** type */
    private final class_176 field_942;
    /** randomSequenceId */
    private final Optional<class_2960> field_44892;
    /** pools */
    private final List<class_55> field_943;
    /** functions */
    private final List<class_117> field_944;

    class_52(class_176 type, Optional<class_2960> randomSequence, List<class_55> pools, List<class_117> functions) {
        this.field_942 = type;
        this.field_44892 = randomSequence;
        this.field_943 = List.copyOf(pools);
        // In this stub the lists are only kept for toJson and no loot can be generated; the game's
        // table also joins its functions into one applied to each generated stack.
        this.field_944 = List.copyOf(functions);
    }

    /** builder */
    public static class_53 method_324() {
        return new class_53();
    }

    /** Stand-in: the JSON the game's loot table codec writes (the generic type, no pools, no functions are left out). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (field_942 != class_173.field_1177) json.addProperty("type", field_942.id().toString());
        if (!field_944.isEmpty()) {
            JsonArray functions = new JsonArray();
            for (class_117 function : field_944) functions.add(function.toJson());
            json.add("functions", functions);
        }
        if (!field_943.isEmpty()) {
            JsonArray pools = new JsonArray();
            for (class_55 pool : field_943) pools.add(pool.toJson());
            json.add("pools", pools);
        }
        field_44892.ifPresent(id -> json.addProperty("random_sequence", id.toString()));
        return json;
    }

    /** Builder */
    public static final class class_53 implements class_116<class_53> {
        private final List<class_55> pools = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();
        private class_176 type = class_173.field_1177;
        private Optional<class_2960> randomSequenceId = Optional.empty();

        /** pool(pool) */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        /** type(contextType) */
        public class_53 method_334(class_176 type) {
            this.type = type;
            return this;
        }

        /** randomSequenceId(id) */
        public class_53 method_51883(class_2960 id) {
            this.randomSequenceId = Optional.of(id);
            return this;
        }

        /** apply(function) */
        @Override
        public class_53 method_511(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        /** getThisFunctionConsumingBuilder */
        @Override
        public class_53 method_43732() {
            return this;
        }

        /** build */
        public class_52 method_338() {
            return new class_52(type, randomSequenceId, pools, functions);
        }
    }
}
