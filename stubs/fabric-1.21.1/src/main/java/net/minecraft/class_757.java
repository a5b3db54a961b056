// Stand-in for net.minecraft.client.render.GameRenderer (Minecraft 1.21.1, intermediary class_757), written for running this project here.
package net.minecraft;

/**
 * The game's renderer; here only the GUI shader programs it hands out by name.
 */
public class class_757 {
    /** positionTexProgram */
    private static final class_5944 field_29354 = new class_5944("position_tex");

    /** getPositionTexProgram */
    public static class_5944 method_34542() {
        return field_29354;
    }
}
