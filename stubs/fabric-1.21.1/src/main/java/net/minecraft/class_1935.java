// Stand-in for net.minecraft.item.ItemConvertible (Minecraft 1.21.1, intermediary class_1935), written for running this project here.
package net.minecraft;

/** ItemConvertible: something that has an item form (an item, a block). */
public interface class_1935 {
    /** asItem */
    class_1792 method_8389();
}
