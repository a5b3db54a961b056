/*
 * Defines a power-cell block that holds a PowerCellBlockEntity, opens that entity's menu when
 * used, and ticks it only where method_8608 is false. Breaking it on the server either clears the
 * position with no stack (when player.method_31549().field_7477 is true) or drops this block's
 * item carrying the entity's saved data, then clears the position. The break path and the menu
 * path both read the same block entity through method_8321.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.PowerCellBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7924;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class PowerCellBlock extends class_2237 {
    /**
     * The box runs from (2,0,2) to (14,15,14) in method_9541's units and is returned by
     * method_9530 for every state.
     */
    public static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 15, 14);

    /**
     * Built from the properties constructor and handed back by method_53969.
     */
    public static final MapCodec<PowerCellBlock> CODEC = method_54094(PowerCellBlock::new);
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public PowerCellBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2464 method_9604(class_2680 pState) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Both break paths below run only when field_9236 is false; other cases fall through to
        // the super call.
        if (!level.field_9236) {
            // When field_7477 is true, the block entity is removed and the position set to
            // class_2246.field_10124 without any stack being dropped.
            if (player.method_31549().field_7477) {
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            } else {
                class_2586 be = level.method_8321(pos);
                if (be instanceof PowerCellBlockEntity powerCell) {
                    class_1799 stack = new class_1799(this.method_8389());
                    // An entity that reports isEmptyForDrop gives a plain item stack with no
                    // attached data.
                    if (!powerCell.isEmptyForDrop()) {
                        class_2487 tag = powerCell.method_38244(level.method_30349());
                        class_2960 beTypeKey = level.method_30349().method_30530(class_7924.field_41255).method_10221(powerCell.method_11017());
                        // The "id" entry is written only when the registry returns a key for the
                        // entity's type, so the tag names which block entity it belongs to.
                        if (beTypeKey != null) {
                            tag.method_10582("id", beTypeKey.toString());
                        }
                        stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                    }
                    // The stack is built from powerCell before method_8544 runs on the same position, so
                    // its data is read while the block entity still exists.
                    method_9577(level, pos, stack);
                    level.method_8544(pos);
                    level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    return state;
                }
            }
        }
        // Reached when field_9236 is true, or when no PowerCellBlockEntity sits at the position.
        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new PowerCellBlockEntity(blockPos, blockState);
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The cast to class_3222 happens only inside this branch, where method_8608 is false.
        if(!pLevel.method_8608()) {
            class_2586 entity = pLevel.method_8321(pPos);
            if(entity instanceof PowerCellBlockEntity powerCellBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, powerCellBlockEntity);
            }
        }
        // The result is chosen from method_8608 on both sides, including when no
        // PowerCellBlockEntity is found.
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return SHAPE;
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 pLevel, class_2680 pState, class_2591<T> pBlockEntityType) {
        // Ticking only happens on the server side
        if (pLevel.method_8608()) {
            return null;
        }
        // method_31618 returns a ticker only when pBlockEntityType matches POWER_CELL_BE; the
        // lambda forwards each tick to the entity's tick method.
        return method_31618(pBlockEntityType, ModBlockEntities.POWER_CELL_BE.get(),
                (level, blockPos, blockState, blockEntity) -> blockEntity.tick(level, blockPos, blockState));
    }

}
