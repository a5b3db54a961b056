// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.21.1, intermediary class_1747), written for running this project here.
package net.minecraft;

import java.util.Map;

/** BlockItem: the item of a block; using it on a block places the block. */
public class class_1747 extends class_1792 {
    /** block */
    private final class_2248 field_7901;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.field_7901 = block;
    }

    /** getBlock */
    public class_2248 method_7711() {
        return field_7901;
    }

    /** appendBlocks: records this item as the block's item */
    public void method_7713(Map<class_2248, class_1792> map, class_1792 item) {
        map.put(field_7901, item);
    }

    /** useOnBlock: places the block */
    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** place(context): puts the placement state into the world, copies block entity data, uses up one item */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.field_5814;
        }
        class_2680 state = method_7707(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(state.method_26204())) {
            method_7709(world, pos, stack);
            placed.method_26204().method_9567(world, pos, placed, player, stack);
        }
        if (player == null || !player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }

    /** getPlacementState: the block's placement state when it can stand there */
    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = field_7901.method_9605(context);
        return state != null && state.method_26184(context.method_8045(), context.method_8037()) ? state : null;
    }

    /** copyComponentsToBlockEntity: loads the stack's block entity data into the placed block entity */
    protected boolean method_7709(class_1937 world, class_2338 pos, class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49611);
        if (data == null || world.field_9236) {
            return false;
        }
        class_2586 be = world.method_8321(pos);
        if (be == null) {
            return false;
        }
        data.method_57454(be, world.method_30349());
        be.method_5431();
        return true;
    }

    /** appendTooltip: the block's own tooltip lines */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, java.util.List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        field_7901.method_9568(stack, context, tooltip, type);
    }

    @Override
    public String method_7876() {
        return field_7901.method_9539();
    }
}
