// Stand-in for net.minecraft.item.ItemPlacementContext (Minecraft 1.21.1, intermediary class_1750), written for running this project here.
package net.minecraft;

/** ItemPlacementContext: where a block item would place its block (the clicked block if replaceable, else the one beside it). */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean canReplaceExisting = true;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        this.canReplaceExisting = world.method_8320(hit.method_17777()).method_45474();
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    /** canPlace: the block at the placement position may be replaced */
    public boolean method_7716() {
        return method_8045().method_8320(method_8037()).method_45474();
    }

    @Override
    public class_2338 method_8037() {
        return canReplaceExisting ? super.method_8037() : placementPos;
    }

    /** getPlayerLookDirection: the facing nearest to the player's look */
    public class_2350 method_7715() {
        class_1657 p = method_8036();
        if (p == null) return class_2350.field_11043;
        float pitch = p.method_36455();
        if (pitch > 45.0F) return class_2350.field_11033;
        if (pitch < -45.0F) return class_2350.field_11036;
        return p.method_5735();
    }
}
