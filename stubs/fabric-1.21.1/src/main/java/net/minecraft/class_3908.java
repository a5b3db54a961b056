// Stand-in for net.minecraft.screen.NamedScreenHandlerFactory (Minecraft 1.21.1, intermediary class_3908), written for running this project here.
package net.minecraft;

/**
 * A menu factory with a title for the screen.
 */
public interface class_3908 extends class_1270 {
    /** getDisplayName */
    class_2561 method_5476();
}
