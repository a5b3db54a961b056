// Stand-in for net.minecraft.advancement.Advancement (Minecraft 1.21.1, intermediary class_161), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Advancement: a parent, named criteria, the requirements over them and the rewards. */
public final class class_161 {
    private final Optional<class_2960> parent;
    private final Map<String, class_175<?>> criteria;
    private final class_8782 requirements;
    private final class_170 rewards;

    private class_161(Optional<class_2960> parent, Map<String, class_175<?>> criteria, class_8782 requirements, class_170 rewards) {
        this.parent = parent;
        this.criteria = criteria;
        this.requirements = requirements;
        this.rewards = rewards;
    }

    /** Stand-in: the JSON the advancement codec writes (empty rewards and no telemetry left out). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(id -> json.addProperty("parent", id.toString()));
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.toJson()));
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements.toJson());
        JsonObject rewardsJson = rewards.toJson();
        if (rewardsJson.size() > 0) json.add("rewards", rewardsJson);
        return json;
    }

    /** Builder */
    public static final class class_162 {
        private Optional<class_2960> parentObj = Optional.empty();
        private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        private class_8782.class_8797 merger = class_8782.class_8797.field_16882;
        private class_170 rewards = class_170.field_1167;

        private class_162() {
        }

        /** createUntelemetered */
        public static class_162 method_51698() {
            // In the game this builder also marks the advancement as sending no telemetry event;
            // this stub keeps no telemetry flag at all.
            return new class_162();
        }

        /** parent(id) */
        public class_162 method_708(class_2960 parentId) {
            this.parentObj = Optional.of(parentId);
            return this;
        }

        /** criterion(name, criterion); a name given again replaces its criterion in place */
        public class_162 method_705(String name, class_175<?> criterion) {
            // In the game the builder gathers criteria in an immutable map builder, so building
            // with a name given twice throws; this stub keeps only the last criterion for that
            // name.
            criteria.put(name, criterion);
            return this;
        }

        /** rewards(builder) */
        public class_162 method_703(class_170.class_171 builder) {
            return method_706(builder.method_751());
        }

        /** rewards(rewards) */
        public class_162 method_706(class_170 rewards) {
            this.rewards = rewards;
            return this;
        }

        /** criteriaMerger(merger) */
        public class_162 method_704(class_8782.class_8797 merger) {
            this.merger = merger;
            return this;
        }

        /** build(id) */
        public class_8779 method_695(class_2960 id) {
            return new class_8779(id, new class_161(parentObj, new LinkedHashMap<>(criteria), merger.create(criteria.keySet()), rewards));
        }
    }
}
