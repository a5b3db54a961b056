// Stand-in for net.minecraft.nbt.NbtCompound (Minecraft 1.21.1, intermediary class_2487), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** NbtCompound: a map from names to NBT values. Getters answer 0 / "" / an empty value when the key is absent or of another type. */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries;

    public class_2487() {
        // The entries keep insertion order here, so getKeys, asString and copies list keys in the
        // order they were put. Vanilla NbtCompound backs its entries with a HashMap, whose order
        // is unspecified, so code should not rely on key order.
        this(new LinkedHashMap<>());
    }

    protected class_2487(Map<String, class_2520> entries) {
        this.entries = entries;
    }

    @Override public byte method_10711() { return field_33260; }

    /** copy (deep) */
    @Override
    public class_2487 method_10707() {
        Map<String, class_2520> m = new LinkedHashMap<>();
        entries.forEach((k, v) -> m.put(k, v.method_10707()));
        return new class_2487(m);
    }

    @Override
    public String method_10714() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            // Each value appears as its toString and keys are never quoted. An int array prints as
            // [1, 2], unlike vanilla's SNBT form [I;1,2], so the text built here may not match
            // vanilla's or parse back as SNBT.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    /** getKeys */
    public Set<String> method_10541() { return entries.keySet(); }

    /** isEmpty */
    public boolean method_33133() { return entries.isEmpty(); }

    /** put */
    public class_2520 method_10566(String key, class_2520 value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return entries.put(key, value);
    }

    /** putByte */
    public void method_10567(String key, byte v) { entries.put(key, class_2481.method_23233(v)); }
    /** putShort */
    public void method_10575(String key, short v) { entries.put(key, class_2516.method_23254(v)); }
    /** putInt */
    public void method_10569(String key, int v) { entries.put(key, class_2497.method_23247(v)); }
    /** putLong */
    public void method_10544(String key, long v) { entries.put(key, class_2503.method_23251(v)); }
    /** putFloat */
    public void method_10548(String key, float v) { entries.put(key, class_2494.method_23244(v)); }
    /** putString */
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }
    /** putBoolean */
    public void method_10556(String key, boolean v) { entries.put(key, class_2481.method_23234(v)); }
    /** putIntArray */
    public void method_10539(String key, int[] v) { entries.put(key, new class_2495(v)); }

    /** putUuid: stored as four ints */
    public void method_25927(String key, UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    /** containsUuid */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    /** getUuid */
    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** get */
    public class_2520 method_10580(String key) { return entries.get(key); }

    /** contains */
    public boolean method_10545(String key) { return entries.containsKey(key); }

    private class_2514 num(String key) {
        return entries.get(key) instanceof class_2514 n ? n : null;
    }

    /** getByte */
    public byte method_10571(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10698(); }
    /** getShort */
    public short method_10568(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10696(); }
    /** getInt */
    public int method_10550(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10701(); }
    /** getLong */
    public long method_10537(String key) { class_2514 n = num(key); return n == null ? 0L : n.method_10699(); }
    /** getFloat */
    public float method_10583(String key) { class_2514 n = num(key); return n == null ? 0F : n.method_10700(); }
    /** getBoolean */
    public boolean method_10577(String key) { return method_10571(key) != 0; }

    /** getString */
    public String method_10558(String key) {
        class_2520 e = entries.get(key);
        return e instanceof class_2519 ? e.method_10714() : "";
    }

    /** getIntArray */
    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    /** getCompound: an empty compound (not stored) when absent */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList(key, elementType): an empty list when absent or of another element type */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) {
            return l;
        }
        return new class_2499();
    }

    /** copyFrom: puts (deep copies of) every entry of the other compound, merging nested compounds */
    public class_2487 method_10543(class_2487 other) {
        for (Map.Entry<String, class_2520> e : other.entries.entrySet()) {
            class_2520 v = e.getValue();
            if (v instanceof class_2487 c && entries.get(e.getKey()) instanceof class_2487 mine) {
                mine.method_10543(c);
            } else {
                entries.put(e.getKey(), v.method_10707());
            }
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2487 c && c.entries.equals(entries));
    }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() { return method_10714(); }
}
