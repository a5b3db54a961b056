// Stand-in for net.minecraft.registry.DefaultedRegistry (Minecraft 1.21.1, intermediary class_7922), written for running this project here.
package net.minecraft;

/** DefaultedRegistry: a registry whose get(id) answers a default entry (e.g. air) for unknown ids. */
public interface class_7922<T> extends class_2378<T> {
}
