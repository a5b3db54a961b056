/*
 * Defines a facing block that removes whatever a player holds when they use it. Its field_11177
 * property is registered in method_9515 and defaults to class_2350.field_11035. It is set at
 * placement from context.method_8042 passed through method_10153, and it follows rotation and
 * mirroring. method_55766 empties the held stack only on the server side, and SHAPE fixes the
 * outline.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class TrashBlock extends class_2383 {
    
    // Narrow column in the center of the block
    public static final class_265 SHAPE = class_2248.method_9541(4, 0, 4, 12, 16, 12);

    public TrashBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }
    
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Rotation maps the current field_11177 value through rot.method_10503 and stores the
        // result.
        return state.method_11657(field_11177, rot.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        return state.method_26186(mirrorIn.method_10345(state.method_11654(field_11177)));
    }
    
    @Override
    public class_2680 method_9605(class_1750 context) {
        return this.method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }
    
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 worldIn, class_2338 pos, class_1657 player, class_3965 hit) {
        // Where worldIn.field_9236 is true, nothing changes and class_1269.field_5812 is returned;
        // only the other side removes the item.
        if (worldIn.field_9236) {
            return class_1269.field_5812;
        } else {
            // Delete the held item
            class_1268 hand = hit.method_17781() ? class_1268.field_5808 : player.method_6058();
            // The hand is class_1268.field_5808 when hit.method_17781() is true, else
            // player.method_6058(). A null result also falls back to field_5808, so method_5998 is
            // never given a null hand.
            if (hand == null) hand = class_1268.field_5808;
            class_1799 heldItem = player.method_5998(hand);
            
            // Only delete if not in creative mode and has an item
            if (!player.method_7337() && !heldItem.method_7960()) {
                // Putting class_1799.field_8037 in the hand's slot discards the held stack.
                // method_7623 is then called on player.field_7498.
                player.method_6122(hand, class_1799.field_8037);
                player.field_7498.method_7623();
            }
            
            // The same result comes back when nothing was removed, for example for a creative
            // player or an empty hand.
            return class_1269.field_21466; // This means an interaction occurred
        }
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
