// Stand-in for net.minecraft.server.network.ServerPlayerInteractionManager (Minecraft 1.21.1, intermediary class_3225), written for running this project here.
package net.minecraft;

/** ServerPlayerInteractionManager: what a server player's clicks do to blocks and items, by game mode. */
public class class_3225 {
    /** player */
    protected final class_3222 field_14008;
    /** world */
    protected class_3218 field_14007;
    /** gameMode */
    private class_1934 field_14005 = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = (class_3218) player.method_37908();
    }

    /** setWorld */
    public void method_14259(class_3218 world) {
        this.field_14007 = world;
    }

    /** getGameMode */
    public class_1934 method_14257() {
        return field_14005;
    }

    /** changeGameMode: false when already in it */
    public boolean method_30118(class_1934 mode) {
        if (mode == field_14005) return false;
        field_14005 = mode;
        mode.method_8382(field_14008.method_31549());
        return true;
    }

    /** isCreative */
    public boolean method_14268() {
        return field_14005.method_8386();
    }

    /**
     * interactBlock: the block's onUseWithItem, then (when it passes to the default and this is the main hand) the
     * block's onUse, then the item's useOnBlock. Sneaking with something in a hand skips the block; spectators do
     * nothing. In creative the stack's count is kept.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        if (field_14005 == class_1934.field_9219) {
            return class_1269.field_5811;
        }
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_6047().method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        boolean skipBlock = player.method_5715() && holding;
        class_1799 before = stack.method_7972();
        if (!skipBlock) {
            class_9062 r = state.method_55780(player.method_5998(hand), world, player, hand, hit);
            if (r.method_55643()) {
                return r.method_55645();
            }
            if (r == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 r2 = state.method_55781(world, player, hit);
                if (r2.method_23665()) {
                    return r2;
                }
            }
        }
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        class_1838 context = new class_1838(player, hand, hit);
        class_1269 result = stack.method_7981(context);
        if (method_14268()) {
            stack.method_7939(before.method_7947());
        }
        return result;
    }

    /** interactItem: the item's use; the hand gets the stack the use answers */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (field_14005 == class_1934.field_9219 || stack.method_7960()) {
            return class_1269.field_5811;
        }
        int count = stack.method_7947();
        class_1271<class_1799> r = stack.method_7913(world, player, hand);
        class_1799 result = r.method_5466();
        if (result == stack && result.method_7947() == count) {
            return r.method_5467();
        }
        if (r.method_5467() == class_1269.field_5814) {
            return r.method_5467();
        }
        if (method_14268() && result != class_1799.field_8037) {
            result.method_7939(count);
        }
        player.method_6122(hand, result.method_7960() ? class_1799.field_8037 : result);
        return r.method_5467();
    }

    /**
     * tryBreakBlock: the block's onBreak, removal, onBroken, then (not in creative, and when the removal here took
     * the block) afterBreak, which drops the block's stacks. False only when nothing could be broken.
     */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215() || field_14005.method_8387()) {
            return false;
        }
        class_2586 be = field_14007.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(field_14007, pos, state, field_14008);
        boolean removed = field_14007.method_8650(pos, false);
        if (removed) {
            block.method_9585(field_14007, pos, broken);
        }
        if (!method_14268() && removed) {
            class_1799 tool = field_14008.method_6047();
            block.method_9556(field_14007, field_14008, pos, broken, be, tool.method_7972());
        }
        // True once the break went ahead, also when onBreak already removed the block itself.
        return true;
    }
}
