// Stand-in for net.minecraft.entity.SpawnGroup (Minecraft 1.21.1, intermediary class_1311), written for running this project here.
package net.minecraft;

/** SpawnGroup: the group an entity type spawns in (constant names partly from memory). */
public enum class_1311 {
    /** CREATURE */
    field_6294,
    /** MISC */
    field_17715
}
