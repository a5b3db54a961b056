// Stand-in for net.minecraft.loot.function.LootFunctionConsumingBuilder (Minecraft 1.21.1, intermediary class_116), written for running this project here.
package net.minecraft;

/** LootFunctionConsumingBuilder: a loot builder that functions can be added to. */
public interface class_116<T extends class_116<T>> {
    /** apply(function) */
    T method_511(class_117.class_118 function);

    /** getThisFunctionConsumingBuilder */
    T method_43732();
}
