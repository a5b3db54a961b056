// Stand-in for net.minecraft.block.BlockEntityProvider (Minecraft 1.21.1, intermediary class_2343), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * A block that has a block entity: the level creates it when the block is placed and asks for its ticker.
 */
public interface class_2343 {
    /** createBlockEntity */
    @Nullable
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker: none by default. */
    @Nullable
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
