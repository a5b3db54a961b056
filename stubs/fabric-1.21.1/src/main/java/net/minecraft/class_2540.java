// Stand-in for net.minecraft.network.PacketByteBuf (Minecraft 1.21.1, intermediary class_2540), written for running this project here.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.function.IntFunction;

/**
 * A byte buffer with separate write and read positions. Values are read back in the order they were written.
 */
public class class_2540 {
    private byte[] bytes;
    private int writerIndex;
    private int readerIndex;

    public class_2540() {
        this.bytes = new byte[64];
    }

    /** A buffer holding a copy of another's bytes and positions (as when wrapping a buffer). */
    public class_2540(class_2540 source) {
        this.bytes = Arrays.copyOf(source.bytes, source.bytes.length);
        this.writerIndex = source.writerIndex;
        this.readerIndex = source.readerIndex;
    }

    public class_2540 writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
        return bytes[readerIndex++];
    }

    /** writeVarInt: 7 bits per byte, low bits first. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    /** writeVarLong */
    public class_2540 method_10791(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        return writeByte((int) value);
    }

    /** readVarLong */
    public long method_10792() {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
            if (shift > 70) throw new IllegalStateException("VarLong too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    /** writeString */
    public class_2540 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        for (byte b : utf8) writeByte(b);
        return this;
    }

    /** readString */
    public String method_19772() {
        int length = method_10816();
        byte[] utf8 = new byte[length];
        for (int i = 0; i < length; i++) utf8[i] = readByte();
        return new String(utf8, StandardCharsets.UTF_8);
    }

    /** writeIdentifier */
    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    /** readIdentifier */
    public class_2960 method_10810() {
        return class_2960.method_60654(method_19772());
    }

    /** writeBlockPos */
    public class_2540 method_10807(class_2338 pos) {
        method_10804(pos.method_10263());
        method_10804(pos.method_10264());
        return method_10804(pos.method_10260());
    }

    /** readBlockPos */
    public class_2338 method_10811() {
        int x = method_10816();
        int y = method_10816();
        int z = method_10816();
        return new class_2338(x, y, z);
    }

    /** writeMap: the size, then each key and value. */
    public <K, V> void method_34063(Map<K, V> map, class_9142<? super class_2540, K> keyEncoder, class_9142<? super class_2540, V> valueEncoder) {
        method_10804(map.size());
        map.forEach((k, v) -> {
            keyEncoder.encode(this, k);
            valueEncoder.encode(this, v);
        });
    }

    /** readMap: a map made by the factory from the size, filled with the read keys and values. */
    public <K, V, M extends Map<K, V>> M method_34069(IntFunction<M> mapFactory, class_9141<? super class_2540, K> keyDecoder, class_9141<? super class_2540, V> valueDecoder) {
        int size = method_10816();
        M map = mapFactory.apply(size);
        for (int i = 0; i < size; i++) {
            K k = keyDecoder.decode(this);
            V v = valueDecoder.decode(this);
            map.put(k, v);
        }
        return map;
    }
}
