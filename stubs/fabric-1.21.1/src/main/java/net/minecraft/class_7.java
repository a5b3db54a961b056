// Stand-in for net.minecraft.entity.ai.pathing.PathNodeType (Minecraft 1.21.1, intermediary class_7), written for running this project here.
package net.minecraft;

/** PathNodeType: what a mob finds at a path cell (constant names other than OPEN from memory). */
public enum class_7 {
    /** BLOCKED */
    field_22(-1.0F),
    /** OPEN */
    field_7(0.0F),
    /** WALKABLE */
    field_12(0.0F),
    /** LEAVES */
    field_6(-1.0F);

    class_7(float defaultPenalty) {
    }
}
