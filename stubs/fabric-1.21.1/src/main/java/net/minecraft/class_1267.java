// Stand-in for net.minecraft.world.Difficulty (Minecraft 1.21.1, intermediary class_1267), written for running this project here.
package net.minecraft;

/** Difficulty. */
public enum class_1267 implements class_3542 {
    /** PEACEFUL */
    field_5801("peaceful"),
    /** NORMAL */
    field_5802("normal");

    private final String name;

    class_1267(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
