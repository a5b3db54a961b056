// Stand-in for net.minecraft.entity.ai.goal.RevengeGoal (Minecraft 1.21.1, intermediary class_1399), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** RevengeGoal: targets whoever last hurt the mob (unless it is one of the excluded classes or in creative). */
public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    /** lastAttackedTime */
    private int field_6639;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
        this.method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        int time = this.field_6660.method_6117();
        class_1309 attacker = this.field_6660.method_6065();
        if (time == this.field_6639 || attacker == null) {
            return false;
        }
        for (Class<?> c : this.noRevengeTypes) {
            if (c.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return !(attacker instanceof class_1657 player && player.method_7337());
    }

    @Override
    public void method_6269() {
        this.field_6664 = this.field_6660.method_6065();
        this.field_6660.method_5980(this.field_6664);
        this.field_6639 = this.field_6660.method_6117();
    }
}
