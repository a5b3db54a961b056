// Stand-in for net.minecraft.util.Hand (Minecraft 1.21.1, intermediary class_1268), written for running this project here.
package net.minecraft;

/** Hand. */
public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    /** OFF_HAND */
    field_5810
}
