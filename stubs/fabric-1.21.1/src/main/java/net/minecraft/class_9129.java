// Stand-in for net.minecraft.network.RegistryByteBuf (Minecraft 1.21.1, intermediary class_9129), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * A packet buffer that also carries the registries, for values encoded by registry.
 */
public class class_9129 extends class_2540 {
    public class_9129(@Nullable class_7225.class_7874 registries) {
    }
}
