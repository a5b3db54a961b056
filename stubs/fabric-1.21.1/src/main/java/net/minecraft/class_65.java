// Stand-in for net.minecraft.loot.entry.AlternativeEntry (Minecraft 1.21.1, intermediary class_65), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** AlternativeEntry: uses the first child whose conditions pass. */
public final class class_65 extends class_79 {
    private final List<class_79> children;

    private class_65(List<class_79> children, List<class_5341> conditions) {
        super(conditions);
        this.children = List.copyOf(children);
    }

    /**
     * Unlike the game's alternatives entry, this stub never picks the first child whose conditions
     * pass. It only keeps its children and writes them out as JSON under "children".
     */
    @Override
    protected String typeId() {
        return "minecraft:alternatives";
    }

    @Override
    protected void writeFields(JsonObject json) {
        JsonArray array = new JsonArray();
        for (class_79 child : children) array.add(child.toJson());
        json.add("children", array);
    }

    /** Builder */
    public static final class class_66 extends class_79.class_80<class_66> {
        private final List<class_79.class_80<?>> children = new ArrayList<>();

        public class_66(class_79.class_80<?>... children) {
            this.children.addAll(List.of(children));
        }

        @Override
        protected class_66 method_418() {
            return this;
        }

        /** alternatively(other): appends another child */
        @Override
        public class_66 method_417(class_79.class_80<?> other) {
            children.add(other);
            return this;
        }

        @Override
        public class_79 method_419() {
            List<class_79> built = new ArrayList<>();
            for (class_79.class_80<?> child : children) built.add(child.method_419());
            return new class_65(built, method_420());
        }
    }
}
