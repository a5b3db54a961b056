// Stand-in for net.minecraft.component.DataComponentTypes (Minecraft 1.21.1, intermediary class_9334), written for running this project here.
package net.minecraft;

/** DataComponentTypes: the stack components the project uses, registered in the data component registry. */
public final class class_9334 {
    private class_9334() {
    }

    private static <T> class_9331<T> register(String id, class_9331<T> type) {
        return class_2378.method_10226(class_7923.field_49658, id, type);
    }

    /** MAX_STACK_SIZE */
    public static final class_9331<Integer> field_50071 = register("max_stack_size", class_9331.<Integer>method_57873().method_57880());
    /** MAX_DAMAGE */
    public static final class_9331<Integer> field_50072 = register("max_damage", class_9331.<Integer>method_57873().method_57880());
    /** DAMAGE */
    public static final class_9331<Integer> field_49629 = register("damage", class_9331.<Integer>method_57873().method_57880());
    /** BLOCK_ENTITY_DATA */
    public static final class_9331<class_9279> field_49611 = register("block_entity_data", class_9331.<class_9279>method_57873().method_57880());
    /** FOOD */
    public static final class_9331<class_4174> field_50075 = register("food", class_9331.<class_4174>method_57873().method_57880());
}
