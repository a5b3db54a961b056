// Stand-in for net.minecraft.block.BlockWithEntity (Minecraft 1.21.1, intermediary class_2237), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

/**
 * A block with a block entity. Block events go to the block entity.
 */
public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    /** getCodec */
    @Override
    protected abstract MapCodec<? extends class_2237> method_53969();

    /** onSyncedBlockEvent: forwarded to the block entity at the position. */
    @Override
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        super.method_9592(state, world, pos, type, data);
        class_2586 be = world.method_8321(pos);
        return be != null && be.method_11004(type, data);
    }

    /** validateTicker: the ticker only when the asked type is the expected one. */
    @Nullable
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }
}
