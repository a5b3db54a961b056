// Stand-in for net.minecraft.inventory.Inventory (Minecraft 1.21.1, intermediary class_1263), written for running this project here.
package net.minecraft;

/**
 * A fixed number of item stack slots.
 */
public interface class_1263 {
    /** size */
    int method_5439();

    /** isEmpty */
    boolean method_5442();

    /** getStack */
    class_1799 method_5438(int slot);

    /** removeStack(slot, amount): takes up to amount from the slot and returns what was taken. */
    class_1799 method_5434(int slot, int amount);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty */
    void method_5431();

    /** clear */
    void method_5448();

    /** getMaxCountPerStack */
    default int method_5444() {
        return 99;
    }

    /** getMaxCount: the most of this stack one slot takes. */
    default int method_58350(class_1799 stack) {
        return Math.min(this.method_5444(), stack.method_7914());
    }

    /** isValid: whether the stack may be put in the slot by automation. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /** onOpen */
    default void method_5435(class_1657 player) {
    }

    /** onClose */
    default void method_5432(class_1657 player) {
    }
}
