/*
 * Extends class_1374 so the mob's method_5728 flag is turned on after the inherited start and off
 * after the inherited stop, pairing each run with one on/off toggle.
 */
package net.welraria.jurassicrevived.entity.ai;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1374;

public class SprintingPanicGoal extends class_1374 {
    private final class_1309 entity;

    public SprintingPanicGoal(class_1314 mob, double speedModifier) {
        super(mob, speedModifier);
        this.entity = mob;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.entity.method_5728(true);
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.entity.method_5728(false);
    }
}
