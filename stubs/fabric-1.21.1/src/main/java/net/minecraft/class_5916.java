// Stand-in for net.minecraft.screen.ScreenHandlerSyncHandler (Minecraft 1.21.1, intermediary class_5916), written for running this project here.
package net.minecraft;

/**
 * Where a server menu sends its slot and property changes (to the player's client).
 */
public interface class_5916 {
    /** updateState: every slot stack, the cursor stack and every property value. */
    void method_34263(class_1703 handler, class_2371<class_1799> stacks, class_1799 cursorStack, int[] properties);

    /** updateSlot */
    void method_34261(class_1703 handler, int slot, class_1799 stack);

    /** updateProperty */
    void method_34260(class_1703 handler, int property, int value);
}
