// Stand-in for net.minecraft.entity.ai.goal.ActiveTargetGoal (Minecraft 1.21.1, intermediary class_1400), written for running this project here.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/**
 * ActiveTargetGoal: now and then (1 in reciprocalChance a tick) targets the nearest living entity of a class within
 * follow range that passes its test (creative players are never chosen).
 */
public class class_1400<T extends class_1309> extends class_1405 {
    /** targetClass */
    protected final Class<T> field_6643;
    /** reciprocalChance */
    protected final int field_6641;
    private final Predicate<class_1309> targetPredicate;
    /** targetEntity */
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
                      Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = method_38848(reciprocalChance);
        this.targetPredicate = targetPredicate;
        this.method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6641 > 0 && this.field_6660.method_6051().method_43048(this.field_6641) != 0) {
            return false;
        }
        this.method_18415();
        return this.field_6644 != null;
    }

    /** findClosestTarget */
    protected void method_18415() {
        double range = this.method_6326();
        class_1309 best = null;
        double bestDistance = range * range;
        for (T e : this.field_6660.method_37908().method_8390(this.field_6643,
                this.field_6660.method_5829().method_1009(range, 4.0, range), e -> e != this.field_6660 && e.method_5805())) {
            if (e instanceof class_1657 player && player.method_7337()) continue;
            if (this.targetPredicate != null && !this.targetPredicate.test(e)) continue;
            double d = this.field_6660.method_5858(e);
            if (d <= bestDistance) {
                best = e;
                bestDistance = d;
            }
        }
        this.field_6644 = best;
    }

    @Override
    public void method_6269() {
        this.field_6660.method_5980(this.field_6644);
        this.field_6664 = this.field_6644;
    }
}
