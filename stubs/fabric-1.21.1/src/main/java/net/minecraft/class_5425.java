// Stand-in for net.minecraft.world.ServerWorldAccess (Minecraft 1.21.1, intermediary class_5425), written for running this project here.
package net.minecraft;

/** ServerWorldAccess: a server-side world access, which can give its server world. */
public interface class_5425 extends class_1936 {
}
