// Stand-in for net.minecraft.loot.condition.SurvivesExplosionLootCondition (Minecraft 1.21.1, intermediary class_201), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

/** SurvivesExplosionLootCondition: passes unless an explosion destroys the drop (chance 1/radius). */
public final class class_201 implements class_5341 {
    /** INSTANCE */
    public static final class_201 field_1280 = new class_201();

    private class_201() {
    }

    /** builder */
    public static class_5341.class_210 method_871() {
        return () -> field_1280;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
