// Stand-in for net.minecraft.loot.function.SetCountLootFunction (Minecraft 1.21.1, intermediary class_141), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;

/** SetCountLootFunction: sets (or adds to) the count of the dropped stack. */
public final class class_141 extends class_120 {
    private final class_5658 countRange;
    private final boolean add;

    private class_141(List<class_5341> conditions, class_5658 countRange, boolean add) {
        super(conditions);
        this.countRange = countRange;
        this.add = add;
    }

    /** builder(countRange) */
    public static class_120.class_121<?> method_621(class_5658 countRange) {
        return method_520(conditions -> new class_141(conditions, countRange, false));
    }

    @Override
    protected String typeId() {
        return "minecraft:set_count";
    }

    @Override
    protected void writeFields(JsonObject json) {
        json.addProperty("add", add);
        json.add("count", countRange.toJson());
    }
}
