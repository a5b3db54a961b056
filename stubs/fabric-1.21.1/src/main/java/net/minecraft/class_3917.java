// Stand-in for net.minecraft.screen.ScreenHandlerType (Minecraft 1.21.1, intermediary class_3917), written for running this project here.
package net.minecraft;

/**
 * A kind of menu (registered in the menu registry); it makes the client's copy of a menu.
 */
public class class_3917<T extends class_1703> {
    public class_3917(class_3918<T> factory) {
    }

    /** Factory */
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
