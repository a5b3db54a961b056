/*
 * Defines a tank block backed by a TankBlockEntity. method_10123 creates that entity, method_31645
 * routes its tick, and method_55765 opens its menu through MenuRegistry on the server. On the
 * server, method_9576 clears the block entity itself and sets the position to
 * class_2246.field_10124. Outside creative mode it first builds a drop stack of the block's own
 * item, and copies the block entity's saved data into that stack when the tank is not empty. The
 * outline is always SHAPE, whatever the state or context.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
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

public class TankBlock extends class_2237 {
    // Outline and collision box
    public static final class_265 SHAPE = class_2248.method_9541(1, 0, 1, 15, 15,15 );
    public TankBlock(class_4970.class_2251 properties) {
        super(properties);
    }
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    @Override
    public class_2464 method_9604(class_2680 pState) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // All custom removal runs only when level.field_9236 is false; otherwise control falls
        // through to super.method_9576.
        if (!level.field_9236) {
            if (player.method_31549().field_7477) { // Creative mode: remove without drops
                // The block entity is removed before the block is replaced under flag 3. The early
                // return then skips super.method_9576, so no default break handling runs.
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            } else {
                // If the block entity at pos is not a TankBlockEntity, control falls through to
                // super.method_9576.
                class_2586 be = level.method_8321(pos);
                if (be instanceof TankBlockEntity tankBlockEntity) {
                    class_1799 stack = new class_1799(this.method_8389());
                    
                    // An empty tank drops a plain stack with no attached data.
                    if (!tankBlockEntity.isEmptyForDrop()) {
                        // method_38244 serialises the block entity using the level's registry
                        // access. An "id" entry is then added from the block entity type's key in
                        // the class_7924.field_41255 registry, and it is left out when that lookup
                        // returns null.
                        class_2487 tag = tankBlockEntity.method_38244(level.method_30349());
                        
                        var beTypeKey = level.method_30349()
                            .method_30530(class_7924.field_41255)
                            .method_10221(tankBlockEntity.method_11017());
                        if (beTypeKey != null) {
                            tag.method_10582("id", beTypeKey.toString());
                        }
                        
                        // The tag is stored on the stack under class_9334.field_49611, so the
                        // tank's data travels with the dropped item.
                        stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                    }
                    
                    // The stack is dropped at pos before the block entity and block are cleared,
                    // so the drop happens while the data is still read from a live entity.
                    method_9577(level, pos, stack);
                    level.method_8544(pos);
                    level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    return state;
                }
            }
        }
        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The menu is opened only on the side where method_8608 is false, and only for a
        // TankBlockEntity. The cast assumes that player is a class_3222. Both sides return
        // method_55644 of the same flag.
        if (!pLevel.method_8608()) {
            class_2586 entity = pLevel.method_8321(pPos);
            if(entity instanceof TankBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, (TankBlockEntity) entity);
            }
        }
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new TankBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 pLevel, class_2680 pState, class_2591<T> pBlockEntityType) {
        // With no ticker on the side where method_8608 is true, tick runs only on the other side.
        // method_31618 is given the requested type, TANK_BE, and a lambda forwarding to
        // TankBlockEntity.tick.
        if(pLevel.method_8608()) {
            return null;
        }

        return method_31618(pBlockEntityType, ModBlockEntities.TANK_BE.get(),
                ((level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state)));
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

}
