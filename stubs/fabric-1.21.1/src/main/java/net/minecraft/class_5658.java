// Stand-in for net.minecraft.loot.provider.number.LootNumberProvider (Minecraft 1.21.1, intermediary class_5658), written for running this project here.
package net.minecraft;

import com.google.gson.JsonElement;

/** LootNumberProvider: a number a loot table rolls (a constant or a range). */
public interface class_5658 {
    /** Stand-in: the JSON the game's number-provider codec writes for this provider. */
    JsonElement toJson();
}
