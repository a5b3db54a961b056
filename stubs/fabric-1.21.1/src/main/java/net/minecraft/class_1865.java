// Stand-in for net.minecraft.recipe.RecipeSerializer (Minecraft 1.21.1, intermediary class_1865), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Reads and writes one kind of recipe: from the recipe JSON (the map codec, beside the "type" key) and over the
 * network.
 */
public interface class_1865<T extends class_1860<?>> {
    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();
}
