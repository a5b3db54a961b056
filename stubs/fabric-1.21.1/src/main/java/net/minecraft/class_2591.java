// Stand-in for net.minecraft.block.entity.BlockEntityType (Minecraft 1.21.1, intermediary class_2591), written for running this project here.
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * A kind of block entity: its factory and the blocks it may sit on.
 */
public class class_2591<T extends class_2586> {
    /** factory */
    private final class_5559<? extends T> field_11915;
    /** blocks */
    private final Set<class_2248> field_19315;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, @Nullable Type<?> type) {
        this.field_11915 = factory;
        this.field_19315 = blocks;
    }

    /** instantiate: a new block entity of this type, or null when the state's block may not have one */
    @Nullable
    public T method_11032(class_2338 pos, class_2680 state) {
        return method_20526(state) ? field_11915.create(pos, state) : null;
    }

    /** supports: whether a block entity of this type may sit on the state's block. */
    public boolean method_20526(class_2680 state) {
        return field_19315.contains(state.method_26204());
    }

    /** BlockEntityFactory */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** Builder */
    public static final class class_2592<T extends class_2586> {
        /** factory */
        private final class_5559<? extends T> field_11915;
        /** blocks */
        private final Set<class_2248> field_19316;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.field_11915 = factory;
            this.field_19316 = blocks;
        }

        /** create */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** build */
        public class_2591<T> method_11034(@Nullable Type<?> type) {
            return new class_2591<>(field_11915, field_19316, type);
        }
    }
}
