// Stand-in for net.minecraft.loot.LootPool (Minecraft 1.21.1, intermediary class_55), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** LootPool: rolls its entries a number of times, when its conditions pass. */
public final class class_55 {
    /** entries */
    private final List<class_79> field_953;
    /** conditions */
    private final List<class_5341> field_954;
    /** functions */
    private final List<class_117> field_956;
    /** rolls */
    private final class_5658 field_957;
    /** bonusRolls */
    private final class_5658 field_958;

    private class_55(List<class_79> entries, List<class_5341> conditions, List<class_117> functions, class_5658 rolls, class_5658 bonusRolls) {
        this.field_953 = List.copyOf(entries);
        this.field_954 = List.copyOf(conditions);
        this.field_956 = List.copyOf(functions);
        this.field_957 = rolls;
        // The game's pool also joins its conditions into one test and its functions into one
        // applied function, and can roll its entries; this stub keeps the lists only for toJson.
        this.field_958 = bonusRolls;
    }

    /** builder */
    public static class_56 method_347() {
        return new class_56();
    }

    /** Stand-in: the JSON the game's pool codec writes. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("bonus_rolls", field_958.toJson());
        if (!field_954.isEmpty()) {
            JsonArray conditions = new JsonArray();
            for (class_5341 condition : field_954) conditions.add(condition.toJson());
            json.add("conditions", conditions);
        }
        JsonArray entries = new JsonArray();
        for (class_79 entry : field_953) entries.add(entry.toJson());
        json.add("entries", entries);
        if (!field_956.isEmpty()) {
            JsonArray functions = new JsonArray();
            for (class_117 function : field_956) functions.add(function.toJson());
            json.add("functions", functions);
        }
        json.add("rolls", field_957.toJson());
        return json;
    }

    /** Builder */
    public static final class class_56 implements class_116<class_56>, class_192<class_56> {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F);
        private class_5658 bonusRolls = class_44.method_32448(0.0F);

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** with(entry) */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        /** conditionally(condition) */
        @Override
        public class_56 method_840(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** getThisConditionConsumingBuilder */
        @Override
        public class_56 method_512() {
            return this;
        }

        /** apply(function) */
        @Override
        public class_56 method_511(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        /** getThisFunctionConsumingBuilder */
        @Override
        public class_56 method_43732() {
            return this;
        }

        /** build */
        public class_55 method_355() {
            return new class_55(entries, conditions, functions, rolls, bonusRolls);
        }
    }
}
