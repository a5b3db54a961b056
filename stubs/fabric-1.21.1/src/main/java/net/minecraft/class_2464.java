// Stand-in for net.minecraft.world.level.block.RenderShape (Minecraft 1.21.1, intermediary class_2464), written for running this project here.
package net.minecraft;

/** BlockRenderType */
public enum class_2464 {
    /** MODEL */
    field_11458
}
