// Stand-in for net.minecraft.world.ItemInteractionResult (Minecraft 1.21.1, intermediary class_9062), written for running this project here.
package net.minecraft;

/** ItemActionResult: the outcome of using an item on a block. */
public enum class_9062 {
    /** SUCCESS */
    field_47728,
    /** CONSUME */
    field_47729,
    /** PASS_TO_DEFAULT_BLOCK_INTERACTION */
    field_47731;

    /** isAccepted */
    public boolean method_55643() {
        return this != field_47731;
    }

    /** toActionResult */
    public class_1269 method_55645() {
        return this == field_47728 ? class_1269.field_5812 : this == field_47729 ? class_1269.field_21466 : class_1269.field_5811;
    }

    /** success: SUCCESS on the client, CONSUME on the server */
    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? field_47728 : field_47729;
    }
}
