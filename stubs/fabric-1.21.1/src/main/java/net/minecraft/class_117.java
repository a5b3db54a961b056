// Stand-in for net.minecraft.loot.function.LootFunction (Minecraft 1.21.1, intermediary class_117), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

/** LootFunction: changes a dropped stack (count, bonus, decay...). */
public interface class_117 {
    /** Stand-in: the JSON the game's function codec writes ("function" plus the function's fields). */
    JsonObject toJson();

    /** Builder */
    interface class_118 {
        /** build */
        class_117 method_515();
    }
}
