/*
 * Defines a machine block with a block entity, with state properties FACING and LIT. Placement
 * sets LIT to false, and rotation and mirroring transform FACING. The server opens the block
 * entity's menu on use and ticks the block entity. Outside the field_7477 case, breaking the block
 * drops an item that holds the block entity's saved tag when it is not empty. The outline depends
 * only on LIT, and particles appear only while LIT is true.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.IncubatorBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class IncubatorBlock extends class_2237 {

    /**
     * method_54094 builds the codec around the properties constructor, and method_53969 returns
     * it.
     */
    public static final MapCodec<IncubatorBlock> CODEC = method_54094(IncubatorBlock::new);

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public IncubatorBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // method_10153 is applied twice and cancels out, so FACING equals the direction from
        // method_8042.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153().method_10153()).method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    /**
     * Both boxes cover the full block in x and z, so FACING has no effect on them. Unlit, the
     * height is 1.4375; lit, it drops to 1.125.
     */
    private static final class_265 SHAPE = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.4375, 1.0);
    private static final class_265 SHAPE_LIT = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.125, 1.0);

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        boolean lit = state.method_11654(LIT);
        return lit ? SHAPE_LIT : SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new IncubatorBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 pLevel, class_2338 pPos, class_2680 pState, class_1657 pPlayer) {
        // When field_9236 is true, the superclass handling runs and nothing is dropped here.
        if (pLevel.field_9236) {
            super.method_9576(pLevel, pPos, pState, pPlayer);
            return pState;
        }
        // When field_7477 is set, the block entity and block are removed with flag 3, and no item
        // drops.
        if (pPlayer.method_31549().field_7477) {
            pLevel.method_8544(pPos);
            pLevel.method_8652(pPos, class_2246.field_10124.method_9564(), 3);
            return pState;
        }

        class_2586 be = pLevel.method_8321(pPos);
        if (be instanceof IncubatorBlockEntity incubator) {
            class_1799 stack = new class_1799(this.method_8389());
            // An empty incubator drops a plain item with no data component.
            if (!incubator.isEmptyForDrop()) {
                class_2487 tag = incubator.method_38244(pLevel.method_30349());
                class_2378<class_2591<?>> reg = pLevel.method_30349().method_30530(class_7924.field_41255);
                class_2960 beTypeKey = reg.method_10221(incubator.method_11017());
                if (beTypeKey != null) {
                    // The "id" entry is taken from the registry key of the block entity type and
                    // is left out when the lookup returns null.
                    tag.method_10582("id", beTypeKey.toString());
                }
                stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
            }

            // The item pops out before the block entity is removed and the block is set to
            // field_10124.
            method_9577(pLevel, pPos, stack);
            pLevel.method_8544(pPos);
            pLevel.method_8652(pPos, class_2246.field_10124.method_9564(), 3);
            return pState;
        }

        super.method_9576(pLevel, pPos, pState, pPlayer);
        return pState;
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The cast to class_3222 happens only where method_8608 is false.
        if (!pLevel.method_8608()) {
            class_2586 entity = pLevel.method_8321(pPos);
            if (entity instanceof IncubatorBlockEntity incubatorBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, incubatorBlockEntity);
            }
        }
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // There is no ticker for other block entity types or when field_9236 is true, so the
        // incubator's tick runs on one side only.
        if (blockEntityType != ModBlockEntities.INCUBATOR_BE.get()) {
            return null;
        }
        if (level.field_9236) {
            return null;
        }
        return method_31618(blockEntityType, ModBlockEntities.INCUBATOR_BE.get(), (tickLevel, tickPos, tickState, tickEntity) -> tickEntity.tick(tickLevel, tickPos, tickState));
    }

    @Override
    public void method_9496(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_5819 pRandom) {
        // LIT gates all particle spawning.
        if (!pState.method_11654(LIT)) {
            return;
        }

        double xPos = (double)pPos.method_10263() + 0.5D;
        double yPos = (double)pPos.method_10264();
        double zPos = (double)pPos.method_10260() + 0.5D;
        class_2350 direction = pState.method_11654(FACING).method_10153();
        class_2350.class_2351 axis = direction.method_10166();
        // The direction opposite FACING picks which axis gets the fixed 0.52 offset, which places
        // the particle just outside that face. The other horizontal axis gets a random offset in
        // [-0.3, 0.3), and y a random offset in [0, 0.75).
        double defaultOffset = pRandom.method_43058() * 0.6D - 0.3D;
        double xOffset = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52D : defaultOffset;
        double yOffset = pRandom.method_43058() * 6.0D / 8.0D;
        double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52D : defaultOffset;
        pLevel.method_8406(class_2398.field_11251, xPos + xOffset, yPos + yOffset, zPos + zOffset, 0.0D, 0.0D, 0.0D);
    }
}
