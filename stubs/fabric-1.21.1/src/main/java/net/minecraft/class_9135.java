// Stand-in for net.minecraft.network.codec.PacketCodecs (Minecraft 1.21.1, intermediary class_9135), written for running this project here.
package net.minecraft;

import java.util.Collection;
import java.util.function.IntFunction;

/**
 * Packet codecs of plain values and collections.
 */
public interface class_9135 {
    /** VAR_INT */
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56437((buf, value) -> buf.method_10804(value), class_2540::method_10816);

    /** collection: the size, then each element; read into a collection made by the factory from the size. */
    static <B extends class_2540, V, C extends Collection<V>> class_9139<B, C> method_56376(IntFunction<C> factory, class_9139<? super B, V> elementCodec) {
        return class_9139.method_56437((B buf, C values) -> {
            buf.method_10804(values.size());
            for (V value : values) elementCodec.encode(buf, value);
        }, (B buf) -> {
            int size = buf.method_10816();
            C values = factory.apply(size);
            for (int i = 0; i < size; i++) values.add(elementCodec.decode(buf));
            return values;
        });
    }
}
