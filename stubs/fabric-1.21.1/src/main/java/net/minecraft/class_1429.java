// Stand-in for net.minecraft.entity.passive.AnimalEntity (Minecraft 1.21.1, intermediary class_1429), written for running this project here.
package net.minecraft;

import java.util.UUID;

/**
 * AnimalEntity: a passive mob that breeds. Fed its breeding item by a player, an adult falls in love for 600
 * ticks; two animals in love of the same kind make a child (createChild), and both wait 6000 ticks to breed again.
 */
public abstract class class_1429 extends class_1296 {
    /** loveTicks */
    private int field_6745;
    /** lovingPlayer */
    private UUID field_6744;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem */
    public abstract boolean method_6481(class_1799 stack);

    /** mobTick: love ends while the breeding age is not 0 */
    @Override
    protected void method_5958() {
        if (this.method_5618() != 0) {
            this.field_6745 = 0;
        }
        super.method_5958();
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.method_5618() != 0) {
            this.field_6745 = 0;
        }
        if (this.field_6745 > 0) {
            this.field_6745--;
        }
    }

    /** isInLove */
    public boolean method_6479() {
        return this.field_6745 > 0;
    }

    /** resetLoveTicks */
    public void method_6477() {
        this.field_6745 = 0;
    }

    /** canBreedWith: another animal of the same class, both in love */
    public boolean method_6474(class_1429 other) {
        if (other == this) {
            return false;
        }
        return other.getClass() == this.getClass() && this.method_6479() && other.method_6479();
    }

    /** breed: makes the child with createChild, as a baby at this animal's place, and adds it to the world */
    public void method_24650(class_3218 world, class_1429 other) {
        class_1296 child = this.method_5613(world, other);
        if (child != null) {
            child.method_7217(true);
            child.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0.0F, 0.0F);
            this.method_49794(world, other, child);
            world.method_8649(child);
        }
    }

    /** breed(world, other, baby): both parents wait 6000 ticks and fall out of love */
    public void method_49794(class_3218 world, class_1429 other, class_1296 baby) {
        this.method_5614(6000);
        other.method_5614(6000);
        this.method_6477();
        other.method_6477();
        world.method_8421(this, (byte) 18);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("InLove", this.field_6745);
        if (this.field_6744 != null) {
            nbt.method_25927("LoveCause", this.field_6744);
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6745 = nbt.method_10550("InLove");
        this.field_6744 = nbt.method_25928("LoveCause") ? nbt.method_25926("LoveCause") : null;
    }
}
