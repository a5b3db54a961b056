// Stand-in for net.minecraft.network.codec.PacketCodec (Minecraft 1.21.1, intermediary class_9139), written for running this project here.
package net.minecraft;

/**
 * Writes and reads a value V on a buffer B.
 */
public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
    /** ofStatic: a codec from a (buffer, value) encoder and a decoder. */
    static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }
        };
    }
}
