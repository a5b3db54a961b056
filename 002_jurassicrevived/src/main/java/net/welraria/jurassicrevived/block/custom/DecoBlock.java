/*
 * A decorative block with the horizontal facing property field_11177. Placement sets the facing
 * from the context direction with method_10153 applied once, and rotation and mirroring change
 * only that property. The outline is the same fixed box for every facing.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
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
import net.minecraft.class_4970;

public class DecoBlock extends class_2383 {

    /**
     * Spans 4 to 12 in X and Z and 0 to 5 in Y, for every facing.
     */
    public static final class_265 SHAPE = class_2248.method_9541(4,0,4,12,5,12);

    public DecoBlock(class_4970.class_2251 settings) {
        super(settings);
        // Faces field_11035 by default until placement or rotation changes it.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // field_11177 is the only state property, so every state of this block differs only in
        // facing.
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Unlike the DNA blocks, which apply method_10153 twice, this applies it once.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
