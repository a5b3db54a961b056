// Stand-in for net.minecraft.entity.ai.goal.PrioritizedGoal (Minecraft 1.21.1, intermediary class_4135), written for running this project here.
package net.minecraft;

/** PrioritizedGoal: a goal in a selector, with its priority (lower runs first) and whether it is running. */
public class class_4135 extends class_1352 {
    /** goal */
    private final class_1352 field_18416;
    /** priority */
    private final int field_18417;
    /** running */
    private boolean field_18418;

    public class_4135(int priority, class_1352 goal) {
        this.field_18417 = priority;
        this.field_18416 = goal;
    }

    /** canBeReplacedBy */
    public boolean method_19055(class_4135 goal) {
        return this.method_6267() && goal.method_19057() < this.method_19057();
    }

    @Override
    public boolean method_6264() {
        return this.field_18416.method_6264();
    }

    @Override
    public boolean method_6266() {
        return this.field_18416.method_6266();
    }

    @Override
    public boolean method_6267() {
        return this.field_18416.method_6267();
    }

    @Override
    public void method_6269() {
        if (!this.field_18418) {
            this.field_18418 = true;
            this.field_18416.method_6269();
        }
    }

    @Override
    public void method_6270() {
        if (this.field_18418) {
            this.field_18418 = false;
            this.field_18416.method_6270();
        }
    }

    @Override
    public void method_6268() {
        this.field_18416.method_6268();
    }

    /** isRunning */
    public boolean method_19056() {
        return this.field_18418;
    }

    /** getPriority */
    public int method_19057() {
        return this.field_18417;
    }

    /** getGoal */
    public class_1352 method_19058() {
        return this.field_18416;
    }
}
