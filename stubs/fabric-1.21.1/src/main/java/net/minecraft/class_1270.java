// Stand-in for net.minecraft.screen.ScreenHandlerFactory (Minecraft 1.21.1, intermediary class_1270), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Makes the server's menu for a player.
 */
@FunctionalInterface
public interface class_1270 {
    /** createMenu */
    @Nullable
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
