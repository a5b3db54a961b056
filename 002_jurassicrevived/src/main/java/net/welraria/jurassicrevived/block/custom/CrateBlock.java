/*
 * A container block whose CrateBlockEntity is built with a slot count fixed for each block
 * instance. On the server, breaking it drops one item of the block, and that item carries the
 * entity's saved data and type id when the crate is not empty. A player whose
 * method_31549().field_7477 is set removes it with no drop. Right-clicking on the server opens the
 * crate's menu through Architectury MenuRegistry. The comparator value comes from
 * crate.redstoneSignal(), and no ticker is supplied.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.custom.CrateBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7924;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class CrateBlock extends class_2237 {
    /**
     * Passed to every CrateBlockEntity that method_10123 creates, so all crates from one
     * registered instance share the count.
     */
    private final int slots;

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    public CrateBlock(class_4970.class_2251 properties, int slots) {
        super(properties);
        this.slots = slots;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CrateBlockEntity(pos, state, slots);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Returns null for every type, so crate entities are never ticked through this block.
        return null;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // All drop handling is server-only; on the client the call goes straight to super.
        if (!level.field_9236) {
            // For such a player, the block entity is removed and the cell becomes field_10124's
            // default state with flag 3; no item is dropped and super is not called.
            if (player.method_31549().field_7477) {
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }
            class_2586 be = level.method_8321(pos);
            if (be instanceof CrateBlockEntity crate) {
                class_1799 stack = new class_1799(this.method_8389());
                // An empty crate drops a plain item; a non-empty one gets its entity tag attached.
                if (!crate.isEmptyForDrop()) {
                    class_2487 tag = crate.method_38244(level.method_30349());
                    // The block-entity type's registry key is written under "id" so the stored tag
                    // names its type; if the lookup returns null, the tag is kept without it.
                    class_2960 beTypeKey = level.method_30349().method_30530(class_7924.field_41255).method_10221(crate.method_11017());
                    if (beTypeKey != null) {
                        tag.method_10582("id", beTypeKey.toString());
                    }
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                }
                // Order: the stack is dropped first, then the block entity is removed, then the
                // cell is set to field_10124 with flag 3; super is skipped.
                method_9577(level, pos, stack);
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }
        }
        // Reached on the client, or when the entity at pos is not a CrateBlockEntity.
        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public boolean method_9498(class_2680 state) {
        // Turns on comparator output; method_9572 gives the value, and 0 when no CrateBlockEntity
        // is at pos.
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        class_2586 entity = level.method_8321(pos);
        if (entity instanceof CrateBlockEntity crate) {
            return crate.redstoneSignal();
        }
        return 0;
    }

    @Override
    public boolean method_9592(class_2680 state, class_1937 level, class_2338 pos, int id, int param) {
        super.method_9592(state, level, pos, id, param);
        class_2586 entity = level.method_8321(pos);
        // The block event is passed to the block entity; the result is false when there is none.
        return entity != null && entity.method_11004(id, param);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // The menu opens only on the server, and player is cast to class_3222 there.
        if (!level.method_8608()) {
            class_2586 entity = level.method_8321(pos);
            if (entity instanceof CrateBlockEntity crate) {
                MenuRegistry.openExtendedMenu((class_3222) player, crate);
            }
        }

        return class_9062.method_55644(level.method_8608());
    }

}
