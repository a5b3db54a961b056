/*
 * Defines a post block that faces one of four horizontal directions. Its default FACING is
 * field_11035, and placement sets FACING opposite to method_8042. Rotation and mirroring transform
 * FACING, and the outline is a single centred box for every state.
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

public class LightPostBlock extends class_2383 {

    /**
     * method_9541 works in sixteenths, so the post spans 0.21875..0.78125 in x and z and the full
     * block height.
     */
    public static final class_265 SHAPE = class_2248.method_9541(3.5, 0.0, 3.5, 12.5, 16.0, 12.5);

    public LightPostBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is set in the constructor, so any state created before placement faces
        // field_11035.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9569(class_2680 pState, class_2415 pMirror) {
        return pState.method_26186(pMirror.method_10345(pState.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9598(class_2680 pState, class_2470 pRotation) {
        return pState.method_11657(field_11177, pRotation.method_10503(pState.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        // FACING is set to the opposite of the direction from method_8042.
        return method_9564().method_11657(field_11177, pContext.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 blockState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // Every direction gets the same centred SHAPE.
        return SHAPE;
    }
}
