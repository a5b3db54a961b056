// Stand-in for net.minecraft.entity.ai.pathing.Path (Minecraft 1.21.1, intermediary class_11), written for running this project here.
package net.minecraft;

import java.util.List;

/** Path: the block positions a mob walks through, in order, and how far along it is. */
public class class_11 {
    /** nodes */
    private final List<class_2338> field_52;
    /** currentNodeIndex */
    private int field_54;
    /** reachesTarget */
    private final boolean field_20303;

    public class_11(List<class_2338> nodes, class_2338 target, boolean reachesTarget) {
        this.field_52 = List.copyOf(nodes);
        this.field_20303 = reachesTarget;
    }

    /** next */
    public void method_44() {
        this.field_54++;
    }

    /** isFinished */
    public boolean method_46() {
        return this.field_54 >= this.field_52.size();
    }

    /** getCurrentNodePos */
    public class_2338 method_31032() {
        return this.field_52.get(this.field_54);
    }

    /** reachesTarget */
    public boolean method_21655() {
        return this.field_20303;
    }

    @Override
    public String toString() {
        return "Path" + this.field_52 + " at " + this.field_54;
    }
}
