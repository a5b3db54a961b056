// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.21.1, intermediary class_1922), written for running this project here.
package net.minecraft;

/** BlockView: something that holds block states and block entities by position. */
public interface class_1922 {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity (null when there is none) */
    class_2586 method_8321(class_2338 pos);
}
