// Stand-in for net.minecraft.screen.slot.Slot (Minecraft 1.21.1, intermediary class_1735), written for running this project here.
package net.minecraft;

/**
 * One menu slot: a view of one index of an inventory, drawn at (x, y) in the screen.
 */
public class class_1735 {
    /** index: the slot's index in its inventory. */
    private final int field_7875;
    /** inventory */
    public final class_1263 field_7871;
    /** id: the slot's index in its menu (set by addSlot). */
    public int field_7874;
    /** x */
    public final int field_7873;
    /** y */
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** canInsert: whether the stack may be put here by a player (any stack by default). */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** canTakeItems: whether a player may take the stack out (yes by default) */
    public boolean method_7674(class_1657 player) {
        return true;
    }

    /** takeStack: removes up to amount from the inventory slot */
    public class_1799 method_7671(int amount) {
        return this.field_7871.method_5434(this.field_7875, amount);
    }

    /** insertStack(stack, count): puts up to count of the stack here if the slot accepts it; returns what is left */
    public class_1799 method_32756(class_1799 stack, int count) {
        if (stack.method_7960() || !this.method_7680(stack)) {
            return stack;
        }
        class_1799 here = this.method_7677();
        int n = Math.min(Math.min(count, stack.method_7947()), this.method_7676(stack) - here.method_7947());
        if (n <= 0) {
            return stack;
        }
        if (here.method_7960()) {
            this.method_7673(stack.method_7971(n));
        } else if (class_1799.method_31577(here, stack)) {
            stack.method_7934(n);
            here.method_7933(n);
            this.method_7673(here);
        }
        return stack;
    }

    /** getStack */
    public class_1799 method_7677() {
        return this.field_7871.method_5438(this.field_7875);
    }

    /** hasStack */
    public boolean method_7681() {
        return !this.method_7677().method_7960();
    }

    /** setStackNoCallbacks: puts the stack in the inventory slot and marks it changed. */
    public void method_7673(class_1799 stack) {
        this.field_7871.method_5447(this.field_7875, stack);
        this.method_7668();
    }

    /** markDirty */
    public void method_7668() {
        this.field_7871.method_5431();
    }

    /** onTakeItem: called after a player took the stack out. */
    public void method_7667(class_1657 player, class_1799 stack) {
        this.method_7668();
    }

    /** getMaxItemCount */
    public int method_7675() {
        return this.field_7871.method_5444();
    }

    /** getMaxItemCount(stack): the most of this stack the slot holds. */
    public int method_7676(class_1799 stack) {
        return Math.min(this.method_7675(), stack.method_7914());
    }

    @Override
    public String toString() {
        return "Slot[" + this.field_7874 + " -> " + this.field_7875 + " @" + this.field_7873 + "," + this.field_7872 + "]";
    }
}
