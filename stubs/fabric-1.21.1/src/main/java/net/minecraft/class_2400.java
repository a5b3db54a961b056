// Stand-in for net.minecraft.particle.SimpleParticleType (Minecraft 1.21.1, intermediary class_2400), written for running this project here.
package net.minecraft;

/**
 * A particle kind without parameters; it is its own particle effect.
 */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(String name) {
        super(name);
    }
}
