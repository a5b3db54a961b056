// Stand-in for net.minecraft.particle.ParticleEffect (Minecraft 1.21.1, intermediary class_2394), written for running this project here.
package net.minecraft;

/** ParticleEffect: a particle kind with its parameters (particles are only recorded here). */
public interface class_2394 {
}
