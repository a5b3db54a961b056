// Stand-in for net.minecraft.world.InteractionResult (Minecraft 1.21.1, intermediary class_1269), written for running this project here.
package net.minecraft;

/** ActionResult: the outcome of using a block, item or entity. */
public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** CONSUME */
    field_21466,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814;

    /** isAccepted */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    /** success: SUCCESS on the client, CONSUME on the server */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
