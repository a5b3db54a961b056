// Stand-in for net.minecraft.loot.condition.LootCondition (Minecraft 1.21.1, intermediary class_5341), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

/** LootCondition: a test a loot entry, pool or function must pass. */
public interface class_5341 {
    /** Stand-in: the JSON the game's condition codec writes ("condition" plus the condition's fields). */
    JsonObject toJson();

    /** Builder */
    interface class_210 {
        /** build */
        class_5341 build();
    }
}
