/*
 * Defines an egg block whose block entity counts down to hatching. On the server, onPlace resets
 * that countdown to hatchSeconds and schedules a block tick. Each scheduled tick either hatches
 * the egg or reschedules itself for the seconds still remaining. Hatching spawns one mob of the
 * supplied type (as a baby when it is class_1296), fires a level event and removes the block.
 * Replacing the egg with a different block invalidates its timer.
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

public class IncubatedEggBlock extends class_2248 implements class_2343 {

    /**
     * The supplier is resolved only at hatch time. If it yields null, no mob spawns, but the block
     * is still removed.
     */
    private final Supplier<? extends class_1299<? extends class_1308>> toSpawn;
    /**
     * Sixty seconds gives a first scheduled tick delay of 60 * 20 = 1200. The same value is shown
     * in the tooltip.
     */
    private final int hatchSeconds = 60;

    public IncubatedEggBlock(class_4970.class_2251 pProperties, Supplier<? extends class_1299<? extends class_1308>> toSpawn) {
        super(pProperties);
        this.toSpawn  = toSpawn;
    }

    /**
     * method_9541 takes sixteenths: x and z run 0.40625..0.59375 and the height is 0.25. This box
     * serves as both the outline and the collision shape.
     */
    private static final class_265 EGG_SHAPE = class_2248.method_9541(6.5, 0.0, 6.5, 9.5, 4.0, 9.5);

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return EGG_SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return EGG_SHAPE;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        super.method_9615(state, level, pos, oldState, isMoving);
        // The timer is reset before the tick is scheduled, so the block entity's countdown and the
        // scheduled delay start together.
        if (!level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof EggBlockEntity eggBE) {
                eggBE.resetForNewPlacement(level, hatchSeconds);
            }
            level.method_39279(pos, this, hatchSeconds * 20);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {

        class_2586 be = level.method_8321(pos);
        if (be instanceof EggBlockEntity eggBE) {
            // The block entity's count is checked again rather than trusted to the schedule. If 15
            // seconds remain, the tick is rescheduled for 300. Without an EggBlockEntity, nothing
            // is rescheduled.
            if (eggBE.getSecondsRemaining(level) <= 0) {
                super.method_9588(state, level, pos, random);

                class_1299<? extends class_1308> type = toSpawn.get();
                if (type != null) {
                    class_1308 mob = type.method_5883(level);
                    if (mob != null) {
                        class_243 spawn = class_243.method_24955(pos);
                        // The mob spawns 0.1 above the method_24955 point with a random yaw
                        // between 0 and 360.
                        mob.method_5808(spawn.field_1352, spawn.field_1351 + 0.1D, spawn.field_1350, level.field_9229.method_43057() * 360.0F, 0.0F);
                        mob.method_5943(level, level.method_8404(pos), class_3730.field_16461, null);
                        if (mob instanceof class_1296 ageable) ageable.method_7217(true);
                        level.method_8649(mob);
                    }
                }
                // The level event carries the egg's state id, and method_8650 with false then
                // removes the block without dropping it.
                level.method_20290(2001, pos, class_2248.method_9507(state));
                level.method_8650(pos, false);
                return;
            }
            level.method_39279(pos, this, eggBE.getSecondsRemaining(level) * 20);
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // The timer is invalidated only on the server and only when the block itself changes. A
        // state change of the same egg block keeps it.
        if (!level.field_9236 && state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof EggBlockEntity eggBE) eggBE.invalidateTimer();
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EggBlockEntity(pos, state);
    }

    @Override
    public void method_9568(class_1799 pStack, class_1792.class_9635 pContext, List<class_2561> pTootipComponents, class_1836 pTooltipFlag) {
        pTootipComponents.add(class_2561.method_43469("tooltip.jurassicrevived.egg.hatches_in", hatchSeconds));
        super.method_9568(pStack, pContext, pTootipComponents, pTooltipFlag);
    }
}
