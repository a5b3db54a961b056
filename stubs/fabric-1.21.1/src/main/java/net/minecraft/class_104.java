// Stand-in for net.minecraft.loot.function.ExplosionDecayLootFunction (Minecraft 1.21.1, intermediary class_104), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;

/** ExplosionDecayLootFunction: in an explosion each item of the stack survives with chance 1/radius. */
public final class class_104 extends class_120 {
    private class_104(List<class_5341> conditions) {
        super(conditions);
    }

    /** builder */
    public static class_120.class_121<?> method_478() {
        return method_520(class_104::new);
    }

    @Override
    protected String typeId() {
        return "minecraft:explosion_decay";
    }

    @Override
    protected void writeFields(JsonObject json) {
    }
}
