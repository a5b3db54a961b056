// Stand-in for net.minecraft.world.GameMode (Minecraft 1.21.1, intermediary class_1934), written for running this project here.
package net.minecraft;

/** GameMode: survival or creative, as the abilities show it. */
public enum class_1934 {
    /** SURVIVAL */
    field_9215,
    /** CREATIVE */
    field_9220;

    /** setAbilities */
    public void method_8382(class_1656 abilities) {
        abilities.field_7477 = this == field_9220;
    }
}
