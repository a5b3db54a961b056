// Stand-in for net.minecraft.world.level.block.DirectionalBlock (Minecraft 1.21.1, intermediary class_2318), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** FacingBlock: a block whose states carry one of the six facings. */
public abstract class class_2318 extends class_2248 {
    /** FACING */
    public static final class_2753 field_10927 = class_2741.field_12525;

    protected class_2318(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract MapCodec<? extends class_2318> method_53969();
}
