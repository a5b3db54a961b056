// Stand-in for net.minecraft.network.packet.Packet (Minecraft 1.21.1, intermediary class_2596), written for running this project here.
package net.minecraft;

/**
 * A message to the other side, handled there by a listener of type T.
 */
public interface class_2596<T> {
}
