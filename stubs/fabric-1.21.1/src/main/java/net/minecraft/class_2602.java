// Stand-in for net.minecraft.network.listener.ClientPlayPacketListener (Minecraft 1.21.1, intermediary class_2602), written for running this project here.
package net.minecraft;

/**
 * The client's handler of play packets (only named as a packet's listener type here).
 */
public interface class_2602 {
}
