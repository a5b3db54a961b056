// Stand-in for net.minecraft.component.ComponentType (Minecraft 1.21.1, intermediary class_9331), written for running this project here.
package net.minecraft;

import com.mojang.serialization.Codec;

/** ComponentType: the key of one kind of data attached to item stacks (e.g. block entity data). */
public interface class_9331<T> {
    /** builder */
    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** Builder */
    class class_9332<T> {
        private Codec<T> codec;

        /** build */
        public class_9331<T> method_57880() {
            Codec<T> c = codec;
            return new class_9331<T>() {
                @Override
                public String toString() {
                    class_2960 id = class_7923.field_49658.method_10221(this);
                    return id == null ? "unregistered component" : id.toString();
                }
            };
        }
    }
}
