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

    /**
     * isValidNaturalSpawn: the game's rule for animals on the ground: the block below is one animals spawn on (a
     * grass block; the stand-in models no light)
     */
    public static boolean method_20663(class_1299<? extends class_1429> type, class_1936 world, class_3730 spawnReason, class_2338 pos,
                                       class_5819 random) {
        return world.method_8320(pos.method_10093(class_2350.field_11033)).method_27852(class_2246.field_10219);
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

    /**
     * interactMob: a player's breeding item is eaten. An adult that may eat (on the server, not waiting to breed
     * again) falls in love with that player; a baby grows up by a tenth of its remaining time.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (this.method_6481(stack)) {
            int age = this.method_5618();
            if (!this.method_37908().field_9236 && age == 0 && this.method_6482()) {
                this.method_6475(player, hand, stack);
                this.method_6480(player);
                return class_1269.field_5812;
            }
            if (this.method_6109()) {
                this.method_6475(player, hand, stack);
                this.method_5620(method_41321(-age), true);
                return this.method_37908().field_9236 ? class_1269.field_5812 : class_1269.field_21466;
            }
        }
        return super.method_5992(player, hand);
    }

    /** eat: one of the stack is used up, unless the player is in creative */
    protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) {
        stack.method_57008(1, player);
    }

    /** canEat: not while in love */
    public boolean method_6482() {
        return this.field_6745 <= 0;
    }

    /** lovePlayer: in love for 600 ticks, caused by the player */
    public void method_6480(class_1657 player) {
        this.field_6745 = 600;
        if (player != null) {
            this.field_6744 = player.method_5667();
        }
        this.method_37908().method_8421(this, (byte) 18);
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
