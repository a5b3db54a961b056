// Stand-in for net.minecraft.world.ModifiableWorld (Minecraft 1.21.1, intermediary class_1945), written for running this project here.
package net.minecraft;

/** ModifiableWorld: setting and breaking blocks, adding entities. */
public interface class_1945 {
    /** setBlockState(pos, state, flags, maxUpdateDepth) */
    boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth);

    /** setBlockState(pos, state, flags); flags: 1 neighbour updates, 2 listeners (clients), 16 no shape updates, 64 moved */
    default boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    /** removeBlock(pos, move) */
    boolean method_8650(class_2338 pos, boolean move);

    /** breakBlock(pos, drop, breakingEntity, maxUpdateDepth) */
    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth);

    /** spawnEntity */
    default boolean method_8649(class_1297 entity) {
        return false;
    }
}
