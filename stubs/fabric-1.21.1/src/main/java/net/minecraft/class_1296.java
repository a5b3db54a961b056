// Stand-in for net.minecraft.entity.passive.PassiveEntity (Minecraft 1.21.1, intermediary class_1296), written for running this project here.
package net.minecraft;

/**
 * PassiveEntity: a mob that grows up. Its breeding age is negative while it is a baby (counting up to 0) and
 * positive after breeding (counting down to 0).
 */
public abstract class class_1296 extends class_1314 {
    /** CHILD */
    private static final class_2940<Boolean> field_5949 = class_2945.method_12791(class_1296.class, class_2943.field_13323);
    /** BABY_AGE */
    public static final int field_29969 = -24000;

    /** breedingAge */
    protected int field_5950;
    /** forcedAge */
    protected int field_5948;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(field_5949, false);
    }

    /** createChild */
    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);

    /** getBreedingAge */
    public int method_5618() {
        return this.method_37908() != null && this.method_37908().field_9236
                ? (this.field_6011.method_12789(field_5949) ? -1 : 1) : this.field_5950;
    }

    /** setBreedingAge */
    public void method_5614(int age) {
        int old = this.field_5950;
        this.field_5950 = age;
        if (old < 0 && age >= 0 || old >= 0 && age < 0) {
            this.field_6011.method_12778(field_5949, age < 0);
            this.method_5619();
        }
    }

    /** growUp(age, overGrow): a baby's breeding age moves age seconds toward adulthood, not past it (overGrow not modelled) */
    public void method_5620(int age, boolean overGrow) {
        int now = this.method_5618();
        if (now < 0) {
            this.method_5614(Math.min(0, now + age * 20));
        }
    }

    /** toGrowUpAge: a tenth of the given ticks of growing left, in seconds */
    public static int method_41321(int breedingAge) {
        return (int) (breedingAge / 20 * 0.1F);
    }

    /** onGrowUp */
    protected void method_5619() {
    }

    /** isBaby */
    @Override
    public boolean method_6109() {
        return this.field_6011.method_12789(field_5949);
    }

    /** setBaby */
    @Override
    public void method_7217(boolean baby) {
        this.method_5614(baby ? field_29969 : 0);
    }

    /** tickMovement: babies age toward 0, parents count their breeding cooldown down */
    @Override
    public void method_6007() {
        super.method_6007();
        if (this.method_37908() != null && !this.method_37908().field_9236 && this.method_5805()) {
            int age = this.method_5618();
            if (age < 0) {
                this.method_5614(age + 1);
            } else if (age > 0) {
                this.method_5614(age - 1);
            }
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", this.method_5618());
        nbt.method_10569("ForcedAge", this.field_5948);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.method_5614(nbt.method_10550("Age"));
        this.field_5948 = nbt.method_10550("ForcedAge");
    }
}
