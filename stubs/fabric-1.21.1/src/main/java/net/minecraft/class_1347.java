// Stand-in for net.minecraft.entity.ai.goal.SwimGoal (Minecraft 1.21.1, intermediary class_1347), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** SwimGoal: in water deeper than its swim height the mob keeps jumping (swimming up). */
public class class_1347 extends class_1352 {
    /** mob */
    private final class_1308 field_6430;

    public class_1347(class_1308 mob) {
        this.field_6430 = mob;
        this.method_6265(EnumSet.of(class_4134.field_18407));
        mob.method_5942().method_6354(true);
    }

    @Override
    public boolean method_6264() {
        return this.field_6430.method_5799();
    }

    @Override
    public void method_6268() {
        if (this.field_6430.method_6051().method_43057() < 0.8F) {
            this.field_6430.method_5762(0.0, 0.04, 0.0);
        }
    }
}
