// Stand-in for net.minecraft.util.StringIdentifiable (Minecraft 1.21.1, intermediary class_3542), written for running this project here.
package net.minecraft;

/** StringIdentifiable: a value with a lowercase name (used by enum block properties). */
public interface class_3542 {
    /** asString */
    String method_15434();
}
