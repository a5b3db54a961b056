/*
 * Turns a placed block into a timed hatchery for whatever mob type the supplier yields. On the
 * server, placing the block restarts the block entity's timer and schedules a block tick one full
 * hatch period ahead. Each scheduled tick asks the block entity how many seconds remain, then
 * either reschedules for that remainder or spawns the mob as a baby and removes the block.
 * Replacing the egg with a different block invalidates the timer, so hatch progress lives only in
 * the block entity.
 */
package net.welraria.jurassicrevived.block.custom;

import java.util.List;
import java.util.function.Supplier;

import net.welraria.jurassicrevived.block.entity.custom.EggBlockEntity;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class EggBlock extends class_2248 implements class_2343 {
    /**
     * Resolved at hatch time rather than in the constructor; a null type skips the spawn but the
     * egg is still removed.
     */
    private final Supplier<? extends class_1299<? extends class_1308>> toSpawn;

    // Hatch time in seconds
    private final int hatchSeconds = 1200;

    public EggBlock(class_4970.class_2251 pProperties, Supplier<? extends class_1299<? extends class_1308>> toSpawn) {
        super(pProperties);
        this.toSpawn = toSpawn;
    }

    /**
     * A box three pixels wide on X and Z and four pixels high, centred on the block floor
     * (coordinates in sixteenths of a block).
     */
    private static final class_265 EGG_SHAPE = class_2248.method_9541(
            6.5, 0.0, 6.5,
            9.5, 4.0, 9.5
    );

    @Override
    public class_265 method_9530(class_2680 state, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return EGG_SHAPE;
    }

    /**
     * The same small box is used for collision as for the outline, so the egg is solid only where
     * it is drawn.
     */
    @Override
    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return EGG_SHAPE;
    }

    /**
     * On the server the block entity clock is reset before the tick is scheduled, so that tick
     * reads a fresh timer.
     */
    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        super.method_9615(state, level, pos, oldState, isMoving);

        if (!level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof EggBlockEntity eggBE) {
                eggBE.resetForNewPlacement(level, hatchSeconds);
            }

            // Block ticks are counted at 20 per second, so 1200 seconds becomes a tick 24000 ticks
            // away.
            level.method_39279(pos, this, hatchSeconds * 20);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        class_2586 be = level.method_8321(pos);
        if (!(be instanceof EggBlockEntity eggBE)) {
            // Without the block entity there is no timer, so nothing happens
            return;
        }

        // The block entity's clock decides, not the scheduled tick; with 30 seconds left, the egg
        // reschedules itself 600 ticks ahead instead of hatching.
        int remaining = eggBE.getSecondsRemaining(level);

        if (remaining <= 0) {
            // Hatch the mob.
            super.method_9588(state, level, pos, random);

            class_1299<? extends class_1308> type = toSpawn.get();
            if (type != null) {
                class_1308 mob = type.method_5883(level);
                if (mob != null) {
                    // Spawns at the centre of the block's bottom face, raised 0.1, with a random
                    // yaw in [0, 360) and zero pitch.
                    class_243 spawn = class_243.method_24955(pos);
                    mob.method_5808(
                            spawn.field_1352, spawn.field_1351 + 0.1, spawn.field_1350,
                            level.field_9229.method_43057() * 360.0f, 0.0f
                    );
                    // Initialises the mob with the local difficulty at the egg and no extra spawn
                    // data before it is added to the world.
                    mob.method_5943(level, level.method_8404(pos), class_3730.field_16461, null);

                    // Only mobs that support age are made babies; any other mob hatches as it is.
                    if (mob instanceof class_1296 ageable) {
                        ageable.method_7217(true);
                    }

                    level.method_8649(mob);
                }
            }

            // Remove egg block after hatching
            level.method_20290(2001, pos, class_2248.method_9507(state));
            // The world event just above plays this block state's break effect before the egg is
            // removed.
            level.method_8650(pos, false);
            // Returning here keeps the reschedule below from running for a block that is gone.
            return;
        }

        // Not hatched yet: schedule another tick for when the timer runs out
        level.method_39279(pos, this, remaining * 20);
    }


    // Invalidate the hatch timer when the egg is replaced by another block.
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Comparing blocks rather than states means a state change on the same egg keeps the
        // timer, and it runs before super so the block entity is still reachable.
        if (!level.field_9236 && state.method_26204() != newState.method_26204()){
            class_2586 be = level.method_8321(pos);
            if (be instanceof EggBlockEntity eggBE) {
                eggBE.invalidateTimer();
            };
        }

        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each egg gets its own block entity, which holds the timer read in the tick.
        return new EggBlockEntity(pos, state);
    }

    @Override
    public void method_9568(class_1799 pStack, class_1792.class_9635 pContext, List<class_2561> pTootipComponents, class_1836 pTooltipFlag) {
        // The hatch time in seconds fills the translatable key's argument, and the line is added
        // before any that the base class adds.
        pTootipComponents.add(class_2561.method_43469("tooltip.jurassicrevived.egg.hatches_in", hatchSeconds));

        super.method_9568(pStack, pContext, pTootipComponents, pTooltipFlag);
    }
}
