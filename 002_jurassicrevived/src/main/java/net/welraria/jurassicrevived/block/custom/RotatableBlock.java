/*
 * Gives a block one class_2350 property, field_10927, stored in its block state. method_9515
 * registers it, and the constructor makes class_2350.field_11035 its default. The rotation, mirror
 * and placement overrides each compute a new value for it from the current state or the placement
 * context.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

public class RotatableBlock extends class_2318 {
    public RotatableBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(field_10927, class_2350.field_11035));
    }

    // Override the default codec
    @Override
    protected MapCodec<? extends class_2318> method_53969() {
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        // Rotation passes the stored field_10927 value through rot.method_10503 and writes the
        // result back into the same property.
        return state.method_11657(field_10927, rot.method_10503(state.method_11654(field_10927)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        return state.method_26186(mirrorIn.method_10345(state.method_11654(field_10927)));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The value from context.method_7715 has method_10153 applied twice before it is stored in
        // field_10927.
        return this.method_9564().method_11657(field_10927, context.method_7715().method_10153().method_10153());
    }
}
