// Stand-in for net.minecraft.entity.ai.pathing.EntityNavigation (Minecraft 1.21.1, intermediary class_1408), written for running this project here.
package net.minecraft;

import java.util.Set;

/**
 * EntityNavigation: finds a path for its mob with its path node navigator and, each tick, hands the next node of
 * the path to the mob's move control until the path is done.
 */
public abstract class class_1408 {
    /** entity */
    protected final class_1308 field_6684;
    /** world */
    protected final class_1937 field_6677;
    /** currentPath */
    protected class_11 field_6681;
    /** speed */
    protected double field_6668;
    /** tickCount */
    protected int field_6675;
    /** nodeMaker */
    protected class_8 field_6678;
    /** pathNodeNavigator */
    private final class_13 field_6673;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
        class_1324 follow = entity.method_5996(class_5134.field_23717);
        int range = class_3532.method_15357((follow == null ? 16.0 : follow.method_6201()) * 16.0);
        this.field_6673 = this.method_6336(range);
    }

    /** createPathNodeNavigator */
    protected abstract class_13 method_6336(int range);

    /** getPos: where paths start from */
    protected abstract class_243 method_6347();

    /** setCanSwim */
    public void method_6354(boolean canSwim) {
        this.field_6678.method_14(canSwim);
    }

    /** findPathTo(x, y, z, distance) */
    public class_11 method_6352(double x, double y, double z, int distance) {
        return method_6348(class_2338.method_49637(x, y, z), distance);
    }

    /** findPathTo(pos, distance) */
    public class_11 method_6348(class_2338 target, int distance) {
        if (this.field_6677 == null) return null;
        class_1324 follow = this.field_6684.method_5996(class_5134.field_23717);
        float followRange = follow == null ? 16.0F : (float) follow.method_6194();
        return this.field_6673.method_52(this.field_6677, this.field_6684, Set.of(target), followRange, distance, 1.0F);
    }

    /** findPathTo(entity, distance) */
    public class_11 method_6349(class_1297 entity, int distance) {
        return method_6348(entity.method_24515(), distance);
    }

    /** startMovingTo(x, y, z, speed) */
    public boolean method_6337(double x, double y, double z, double speed) {
        return method_6334(method_6352(x, y, z, 1), speed);
    }

    /** startMovingTo(entity, speed) */
    public boolean method_6335(class_1297 entity, double speed) {
        return method_6334(method_6349(entity, 1), speed);
    }

    /** startMovingAlong */
    public boolean method_6334(class_11 path, double speed) {
        if (path == null) {
            this.field_6681 = null;
            return false;
        }
        this.field_6681 = path;
        this.field_6668 = speed;
        return !path.method_46() || path.method_21655();
    }

    /** isIdle */
    public boolean method_6357() {
        return this.field_6681 == null || this.field_6681.method_46();
    }

    /** stop */
    public void method_6340() {
        this.field_6681 = null;
    }

    /** tick: moves on to the next node once the mob is within reach of the current one */
    public void method_6360() {
        this.field_6675++;
        if (method_6357()) return;
        class_243 pos = method_6347();
        double reach = Math.max(0.5, this.field_6684.method_17681() / 2.0);
        while (!this.field_6681.method_46()) {
            class_2338 node = this.field_6681.method_31032();
            double dx = node.method_10263() + 0.5 - pos.field_1352;
            double dz = node.method_10260() + 0.5 - pos.field_1350;
            double dy = Math.abs(node.method_10264() - pos.field_1351);
            if (dx * dx + dz * dz < reach * reach && dy < 1.0) {
                this.field_6681.method_44();
            } else {
                break;
            }
        }
        if (method_6357()) return;
        class_2338 node = this.field_6681.method_31032();
        this.field_6684.method_5962().method_6239(node.method_10263() + 0.5, node.method_10264(), node.method_10260() + 0.5, this.field_6668);
    }
}
