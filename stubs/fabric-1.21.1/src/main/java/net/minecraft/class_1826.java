// Stand-in for net.minecraft.item.SpawnEggItem (Minecraft 1.21.1, intermediary class_1826), written for running this project here.
package net.minecraft;

/** SpawnEggItem: using it on a block spawns a mob of its entity type there. */
public class class_1826 extends class_1792 {
    /** primaryColor */
    private final int field_8916;
    /** secondaryColor */
    private final int field_8915;
    /** type */
    private final class_1299<?> field_8917;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.field_8917 = type;
        this.field_8916 = primaryColor;
        this.field_8915 = secondaryColor;
    }

    /**
     * useOnBlock: on the server, makes the entity in the clicked block when it has no collision shape, else in the
     * block next to the clicked face; a mob gets its spawn-egg initialisation. One egg is used up unless the player is
     * in creative mode.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }
        class_1799 stack = context.method_8041();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2338 spawnPos = state.method_26220(world, pos).method_1110() ? pos : pos.method_10093(context.method_8038());
        class_1297 entity = method_8015(stack).method_5883(serverWorld);
        if (entity == null) {
            return class_1269.field_5811;
        }
        entity.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                world.field_9229.method_43057() * 360.0F, 0.0F);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(serverWorld, serverWorld.method_8404(spawnPos), class_3730.field_16465, null);
        }
        serverWorld.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1269.field_21466;
    }

    /** getColor: the primary colour for tint index 0, the secondary one otherwise */
    public int method_8016(int tintIndex) {
        return tintIndex == 0 ? field_8916 : field_8915;
    }

    /** getEntityType */
    public class_1299<?> method_8015(class_1799 stack) {
        return field_8917;
    }
}
