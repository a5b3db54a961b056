// Stand-in for net.minecraft.server.network.ServerPlayerInteractionManager (Minecraft 1.21.1, intermediary class_3225), written for running this project here.
package net.minecraft;

/**
 * ServerPlayerInteractionManager: what a server player does to blocks. Using a stack on a block tries the block
 * first (with the item, then without it from the main hand), then the item; a sneaking player holding anything
 * skips the block. Breaking a block runs the block's onBreak, removes it, and in survival drops its loot.
 */
public class class_3225 {
    /** player */
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /** interactBlock */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2680 state = world.method_8320(hit.method_17777());
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (!(player.method_21823() && holding)) {
            class_9062 withItem = state.method_55780(stack, world, player, hand, hit);
            if (withItem.method_55643()) {
                return withItem.method_55645();
            }
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 used = state.method_55781(world, player, hit);
                if (used.method_23665()) {
                    return used;
                }
            }
        }
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        class_1838 context = new class_1838(player, hand, hit);
        if (player.method_7337()) {
            // A creative player keeps the stack as it was.
            int count = stack.method_7947();
            class_1269 result = stack.method_7981(context);
            stack.method_7939(count);
            return result;
        }
        return stack.method_7981(context);
    }

    /** tryBreakBlock: false when there is nothing to break */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (removed) {
            block.method_9585(world, pos, broken);
        }
        if (field_14008.method_7337()) {
            return true;
        }
        if (removed) {
            block.method_9556(world, field_14008, pos, broken, blockEntity, field_14008.method_6047().method_7972());
        }
        return true;
    }
}
