// Stand-in for net.minecraft.particle.ParticleType (Minecraft 1.21.1, intermediary class_2396), written for running this project here.
package net.minecraft;

/**
 * A kind of particle, registered by name (particles are only recorded here, never drawn).
 */
public abstract class class_2396<T extends class_2394> {
    private final String name;

    protected class_2396(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
