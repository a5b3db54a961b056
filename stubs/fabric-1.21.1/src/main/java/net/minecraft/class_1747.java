// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.21.1, intermediary class_1747), written for running this project here.
package net.minecraft;

import java.util.Map;

/**
 * BlockItem: the item of a block; using it on a block places the block (facing as its placement state says),
 * loads the stack's block entity data into the new block entity and uses up one item unless creative.
 */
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

    /** place */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.field_5814;
        }
        class_2680 state = field_7901.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (state == null || !world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_1799 stack = context.method_8041();
        class_9279 data = stack.method_57824(class_9334.field_49611);
        class_2586 blockEntity = world.method_8321(pos);
        if (data != null && blockEntity != null && !world.field_9236) {
            blockEntity.method_58690(data.method_57461(), world.method_30349());
            blockEntity.method_5431();
        }
        stack.method_57008(1, context.method_8036());
        return class_1269.method_29236(world.field_9236);
    }
}
