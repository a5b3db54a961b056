// Stand-in for net.minecraft.loot.entry.LeafEntry (Minecraft 1.21.1, intermediary class_85), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** LeafEntry: an entry that yields stacks itself, with a weight, a quality and functions. */
public abstract class class_85 extends class_79 {
    /** weight */
    protected final int field_995;
    /** quality */
    protected final int field_994;
    /** functions */
    protected final List<class_117> field_996;

    protected class_85(int weight, int quality, List<class_5341> conditions, List<class_117> functions) {
        super(conditions);
        this.field_995 = weight;
        this.field_994 = quality;
        this.field_996 = List.copyOf(functions);
    }

    /** Stand-in: writes the leaf's own fields (e.g. the item name). */
    protected abstract void writeLeafFields(JsonObject json);

    @Override
    protected final void writeFields(JsonObject json) {
        writeLeafFields(json);
        // The codec leaves out a weight of 1, a quality of 0 and an empty function list.
        if (field_995 != 1) json.addProperty("weight", field_995);
        if (field_994 != 0) json.addProperty("quality", field_994);
        if (!field_996.isEmpty()) {
            JsonArray functions = new JsonArray();
            for (class_117 function : field_996) functions.add(function.toJson());
            json.add("functions", functions);
        }
    }

    /** Builder */
    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        /** weight */
        protected int field_1001 = 1;
        /** quality */
        protected int field_1000 = 0;
        private final List<class_117> functions = new ArrayList<>();

        /** apply(function) */
        @Override
        public T method_511(class_117.class_118 function) {
            functions.add(function.method_515());
            return method_418();
        }

        /** apply(function), the name the project calls */
        public T method_438(class_117.class_118 function) {
            return method_511(function);
        }

        /** getThisFunctionConsumingBuilder */
        @Override
        public T method_43732() {
            return method_418();
        }

        /** getFunctions */
        protected List<class_117> method_439() {
            return List.copyOf(functions);
        }
    }
}
