// Stand-in for net.minecraft.client.gui.screen.ingame.ScreenHandlerProvider (Minecraft 1.21.1, intermediary class_3936), written for running this project here.
package net.minecraft;

/**
 * A screen that shows a menu.
 */
public interface class_3936<T extends class_1703> {
}
