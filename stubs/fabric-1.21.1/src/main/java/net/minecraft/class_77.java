// Stand-in for net.minecraft.loot.entry.ItemEntry (Minecraft 1.21.1, intermediary class_77), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;

/** ItemEntry: drops one stack of an item. */
public final class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, int weight, int quality, List<class_5341> conditions, List<class_117> functions) {
        super(weight, quality, conditions, functions);
        this.item = item;
    }

    /** builder(item) */
    public static class_85.class_86<?> method_411(class_1935 drop) {
        return new Builder(drop.method_8389());
    }

    /**
     * typeId and writeLeafFields exist only in this stub, which builds the entry's JSON by hand;
     * the game's ItemEntry has neither method and is serialized through its codec.
     */
    @Override
    protected String typeId() {
        return "minecraft:item";
    }

    @Override
    protected void writeLeafFields(JsonObject json) {
        json.addProperty("name", class_7923.field_41178.method_10221(item).toString());
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        protected Builder method_418() {
            return this;
        }

        @Override
        public class_79 method_419() {
            return new class_77(item, field_1001, field_1000, method_420(), method_439());
        }
    }
}
