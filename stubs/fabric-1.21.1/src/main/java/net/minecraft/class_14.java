// Stand-in for net.minecraft.entity.ai.pathing.LandPathNodeMaker (Minecraft 1.21.1, intermediary class_14), written for running this project here.
package net.minecraft;

/**
 * LandPathNodeMaker: a cell is BLOCKED when it holds a solid block (leaves are LEAVES), WALKABLE when it is
 * free with a solid block below, and OPEN when it is free with nothing to stand on.
 */
public class class_14 extends class_8 {
    @Override
    public class_7 method_17(class_9316 context, int x, int y, int z) {
        class_2680 state = context.method_57623(new class_2338(x, y, z));
        class_7 here = method_58(state);
        if (here != class_7.field_7) {
            return here;
        }
        class_2680 below = context.method_57623(new class_2338(x, y - 1, z));
        return method_58(below) == class_7.field_7 ? class_7.field_7 : class_7.field_12;
    }

    /** getCommonNodeType (of one block state here) */
    protected static class_7 method_58(class_2680 state) {
        if (state == null || state.method_26215()) {
            return class_7.field_7;
        }
        if (state.method_26164(class_3481.field_15503)) {
            return class_7.field_6;
        }
        return state.method_51366() ? class_7.field_22 : class_7.field_7;
    }
}
