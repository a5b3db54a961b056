// Stand-in for net.minecraft.item.SpawnEggItem (Minecraft 1.21.1, intermediary class_1826), written for running this project here.
package net.minecraft;

/** SpawnEggItem: using it on a block spawns a mob of its entity type there (on top of a solid block). */
public class class_1826 extends class_1792 {
    /** type */
    private final class_1299<?> field_8917;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.field_8917 = type;
    }

    /** getEntityType */
    public class_1299<?> method_8015(class_1799 stack) {
        return field_8917;
    }

    /** useOnBlock: spawns the mob with the spawn egg reason and uses up the egg */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) {
            return class_1269.field_5812;
        }
        class_1799 stack = context.method_8041();
        class_2338 pos = context.method_8037();
        class_2338 spawnPos = world.method_8320(pos).method_51366() ? pos.method_10093(context.method_8038()) : pos;
        if (method_8015(stack).method_5894(world, stack, context.method_8036(), spawnPos, class_3730.field_16465, true, false) != null) {
            stack.method_7934(1);
        }
        return class_1269.field_21466;
    }
}
