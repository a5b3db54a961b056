// Stand-in for net.minecraft.entity.ai.pathing.PathContext (Minecraft 1.21.1, intermediary class_9316), written for running this project here.
package net.minecraft;

/** PathContext: the world and mob a path is being worked out for. */
public class class_9316 {
    private final class_1922 world;

    public class_9316(class_1922 world, class_1308 entity) {
        this.world = world;
    }

    /** getWorld */
    public class_1922 method_57621() {
        return this.world;
    }

    /** getBlockState */
    public class_2680 method_57623(class_2338 pos) {
        return this.world.method_8320(pos);
    }
}
