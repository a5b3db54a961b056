// Stand-in for net.minecraft.entity.ai.goal.EscapeDangerGoal (Minecraft 1.21.1, intermediary class_1374), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** EscapeDangerGoal: while the mob has a recent attacker, it runs to a random spot up to 5 blocks away. */
public class class_1374 extends class_1352 {
    /** mob */
    protected final class_1314 field_6549;
    /** speed */
    protected final double field_6548;
    /** targetX, targetY, targetZ */
    protected double field_6547, field_6546, field_6550;

    public class_1374(class_1314 mob, double speed) {
        this.field_6549 = mob;
        this.field_6548 = speed;
        this.method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return this.method_40072() && this.method_6301();
    }

    /** isInDanger */
    protected boolean method_40072() {
        return this.field_6549.method_6065() != null;
    }

    /** findTarget: a random spot within 5 blocks sideways and 4 up or down */
    protected boolean method_6301() {
        class_5819 random = this.field_6549.method_6051();
        this.field_6547 = this.field_6549.method_23317() + random.method_43048(11) - 5;
        this.field_6546 = this.field_6549.method_23318() + random.method_43048(9) - 4;
        this.field_6550 = this.field_6549.method_23321() + random.method_43048(11) - 5;
        return true;
    }

    @Override
    public void method_6269() {
        this.field_6549.method_5942().method_6337(this.field_6547, this.field_6546, this.field_6550, this.field_6548);
    }

    @Override
    public void method_6270() {
    }

    @Override
    public boolean method_6266() {
        return !this.field_6549.method_5942().method_6357();
    }
}
