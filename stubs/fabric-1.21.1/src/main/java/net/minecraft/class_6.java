// Stand-in for net.minecraft.entity.ai.pathing.BirdPathNodeMaker (Minecraft 1.21.1, intermediary class_6), written for running this project here.
package net.minecraft;

/** BirdPathNodeMaker: a flyer may use any cell without a solid block, with or without ground below. */
public class class_6 extends class_14 {
    @Override
    public class_7 method_17(class_9316 context, int x, int y, int z) {
        class_7 here = method_58(context.method_57623(new class_2338(x, y, z)));
        return here == class_7.field_22 || here == class_7.field_6 ? class_7.field_22 : class_7.field_7;
    }
}
