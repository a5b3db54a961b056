// Stand-in for net.minecraft.entity.ai.goal.Goal (Minecraft 1.21.1, intermediary class_1352), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** Goal: one thing a mob may do; its goal selector starts, ticks and stops it. */
public abstract class class_1352 {
    /** controls */
    private final EnumSet<class_4134> field_6451 = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue */
    public boolean method_6266() {
        return this.method_6264();
    }

    /** canStop */
    public boolean method_6267() {
        return true;
    }

    /** start */
    public void method_6269() {
    }

    /** stop */
    public void method_6270() {
    }

    /** tick */
    public void method_6268() {
    }

    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.field_6451.clear();
        this.field_6451.addAll(controls);
    }

    /** getControls */
    public EnumSet<class_4134> method_6271() {
        return this.field_6451;
    }

    /** toGoalTicks */
    protected static int method_38848(int serverTicks) {
        return (serverTicks + 1) / 2;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** Control: what a goal takes charge of (constant names from memory). */
    public enum class_4134 {
        /** MOVE */
        field_18405,
        /** LOOK */
        field_18406,
        /** JUMP */
        field_18407,
        /** TARGET */
        field_18408
    }
}
