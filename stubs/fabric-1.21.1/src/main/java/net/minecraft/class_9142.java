// Stand-in for net.minecraft.network.codec.PacketEncoder (Minecraft 1.21.1, intermediary class_9142), written for running this project here.
package net.minecraft;

/**
 * Writes a value into a buffer.
 */
@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
