package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Hatch timer of a placed egg, kept against the level's game time so that it survives saving
 * and reloading. Until a placement starts it (and after it is invalidated) the timer is not
 * running and the egg never reports that it is due.
 */
public class EggBlockEntity extends class_2586 {
    private long hatchAtGameTime = -1L;
    private int hatchSeconds = 0;

    public EggBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.EGG_BE.get(), pos, state);
    }

    /**
     * Starts the timer afresh: the egg is due seconds × 20 ticks from now.
     */
    public void resetForNewPlacement(class_1937 level, int seconds) {
        this.hatchSeconds = seconds;
        this.hatchAtGameTime = level.method_8510() + seconds * 20L;
        this.method_5431();
    }

    /**
     * Whole seconds left, rounded up (0 once due). A timer that is not running reports its full
     * length, so it is checked again rather than hatching.
     */
    public int getSecondsRemaining(class_3218 level) {
        if (hatchAtGameTime < 0) return Math.max(1, hatchSeconds);
        long ticksLeft = hatchAtGameTime - level.method_8510();
        return ticksLeft <= 0 ? 0 : (int) ((ticksLeft + 19) / 20);
    }

    public void invalidateTimer() {
        this.hatchAtGameTime = -1L;
        this.method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        nbt.method_10544("HatchAt", hatchAtGameTime);
        nbt.method_10569("HatchSeconds", hatchSeconds);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        hatchAtGameTime = nbt.method_10545("HatchAt") ? nbt.method_10537("HatchAt") : -1L;
        hatchSeconds = nbt.method_10550("HatchSeconds");
    }
}
