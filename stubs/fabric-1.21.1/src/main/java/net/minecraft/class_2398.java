// Stand-in for net.minecraft.particle.ParticleTypes (Minecraft 1.21.1, intermediary class_2398), written for running this project here.
package net.minecraft;

/**
 * The particle kinds the project shows.
 */
public class class_2398 {
    /** SMOKE */
    public static final class_2400 field_11251 = new class_2400("smoke") {
    };
    /** ITEM */
    public static final class_2396<class_2392> field_11218 = new class_2396<>("item") {
    };

    private class_2398() {
    }
}
