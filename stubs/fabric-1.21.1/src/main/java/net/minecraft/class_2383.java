// Stand-in for net.minecraft.world.level.block.HorizontalDirectionalBlock (Minecraft 1.21.1, intermediary class_2383), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** HorizontalFacingBlock: a block whose states carry one of the four horizontal facings. */
public abstract class class_2383 extends class_2248 {
    /** FACING */
    public static final class_2753 field_11177 = class_2741.field_12481;

    protected class_2383(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract MapCodec<? extends class_2383> method_53969();
}
