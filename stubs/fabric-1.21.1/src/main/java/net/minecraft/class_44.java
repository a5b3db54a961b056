// Stand-in for net.minecraft.loot.provider.number.ConstantLootNumberProvider (Minecraft 1.21.1, intermediary class_44), written for running this project here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** ConstantLootNumberProvider: always the same number; written inline as a plain JSON number. */
public final class class_44 implements class_5658 {
    private final float value;

    private class_44(float value) {
        this.value = value;
    }

    /** create(value) */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }
}
