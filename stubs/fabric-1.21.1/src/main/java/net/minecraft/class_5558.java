// Stand-in for net.minecraft.block.entity.BlockEntityTicker (Minecraft 1.21.1, intermediary class_5558), written for running this project here.
package net.minecraft;

/**
 * What a level calls each tick for a block entity whose block handed it out through getTicker.
 */
@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
