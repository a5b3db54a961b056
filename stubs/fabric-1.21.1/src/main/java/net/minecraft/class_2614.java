// Stand-in for net.minecraft.block.entity.HopperBlockEntity (Minecraft 1.21.1, intermediary class_2614), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Only the static transfer of a stack into an inventory, which machines use to push their outputs.
 */
public class class_2614 {
    private class_2614() {
    }

    /**
     * transfer: puts as much of the stack as the destination takes into its slots (merging into equal stacks first
     * slot by slot, as a hopper does) and returns what is left.
     */
    public static class_1799 method_11260(@Nullable class_1263 from, class_1263 to, class_1799 stack, @Nullable class_2350 side) {
        for (int i = 0; i < to.method_5439() && !stack.method_7960(); i++) {
            stack = transfer(to, stack, i);
        }
        return stack;
    }

    private static class_1799 transfer(class_1263 to, class_1799 stack, int slot) {
        if (!to.method_5437(slot, stack)) return stack;
        class_1799 in = to.method_5438(slot);
        if (in.method_7960()) {
            int move = Math.min(stack.method_7947(), to.method_58350(stack));
            to.method_5447(slot, stack.method_7971(move));
            to.method_5431();
        } else if (class_1799.method_31577(in, stack)) {
            int move = Math.min(stack.method_7947(), to.method_58350(in) - in.method_7947());
            if (move > 0) {
                in.method_7933(move);
                stack.method_7934(move);
                to.method_5431();
            }
        }
        return stack;
    }
}
