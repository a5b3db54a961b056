// Stand-in for net.minecraft.network.codec.PacketDecoder (Minecraft 1.21.1, intermediary class_9141), written for running this project here.
package net.minecraft;

/**
 * Reads a value from a buffer.
 */
@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
