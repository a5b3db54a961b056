// Stand-in for net.minecraft.recipe.Ingredient (Minecraft 1.21.1, intermediary class_1856), written for running this project here.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * A test on item stacks made of entries, each one item or one item tag. In JSON an entry is {"item": id} or
 * {"tag": id}, and an ingredient is one entry or a list of them.
 */
public final class class_1856 implements Predicate<class_1799> {
    /** EMPTY */
    public static final class_1856 field_9017 = new class_1856(List.of());

    /** entries */
    private final List<Entry> field_9019;

    private class_1856(List<Entry> entries) {
        this.field_9019 = List.copyOf(entries);
    }

    /** createCodec: JSON codec; an empty list is accepted only when allowEmpty. */
    private static Codec<class_1856> method_53725(boolean allowEmpty) {
        return new Codec<>() {
            @Override
            public <T> DataResult<class_1856> parse(DynamicOps<T> ops, T input) {
                DataResult<Stream<T>> list = ops.getStream(input);
                List<Entry> entries = new ArrayList<>();
                if (list.isSuccess()) {
                    for (T element : (Iterable<T>) list.getOrThrow()::iterator) {
                        DataResult<Entry> e = parseEntry(ops, element);
                        if (e.isError()) return DataResult.error(() -> e.errorMessage().orElse(""));
                        entries.add(e.getOrThrow());
                    }
                    if (entries.isEmpty() && !allowEmpty) return DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
                } else {
                    DataResult<Entry> e = parseEntry(ops, input);
                    if (e.isError()) return DataResult.error(() -> e.errorMessage().orElse(""));
                    entries.add(e.getOrThrow());
                }
                return DataResult.success(entries.isEmpty() ? field_9017 : new class_1856(entries));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1856 value) {
                if (value.field_9019.isEmpty() && !allowEmpty) return DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
                if (value.field_9019.size() == 1) return DataResult.success(encodeEntry(ops, value.field_9019.get(0)));
                return DataResult.success(ops.createList(value.field_9019.stream().map(e -> encodeEntry(ops, e))));
            }
        };
    }

    private static <T> DataResult<Entry> parseEntry(DynamicOps<T> ops, T input) {
        return ops.getMapValues(input).flatMap(map -> {
            T item = map.get(ops.createString("item"));
            T tag = map.get(ops.createString("tag"));
            if (item != null && tag != null) return DataResult.error(() -> "An entry needs either a tag or an item, not both");
            if (item != null) {
                return class_2960.field_25139.parse(ops, item).flatMap(id -> {
                    if (!class_7923.field_41178.method_10250(id)) return DataResult.error(() -> "Unknown item " + id);
                    return DataResult.success(new ItemEntry(class_7923.field_41178.method_10223(id)));
                });
            }
            if (tag != null) {
                return class_2960.field_25139.parse(ops, tag).map(id -> new TagEntry(class_6862.method_40092(class_7924.field_41197, id)));
            }
            return DataResult.error(() -> "An entry needs either a tag or an item");
        });
    }

    private static <T> T encodeEntry(DynamicOps<T> ops, Entry entry) {
        Map<T, T> map = new LinkedHashMap<>();
        if (entry instanceof ItemEntry item) {
            map.put(ops.createString("item"), ops.createString(class_7923.field_41178.method_10221(item.item()).toString()));
        } else if (entry instanceof TagEntry tag) {
            map.put(ops.createString("tag"), ops.createString(tag.tag().comp_327().toString()));
        }
        return ops.createMap(map);
    }

    /** ALLOW_EMPTY_CODEC */
    public static final Codec<class_1856> field_46095 = method_53725(true);
    /** DISALLOW_EMPTY_CODEC */
    public static final Codec<class_1856> field_46096 = method_53725(false);
    /** PACKET_CODEC: the matching stacks, count first; read back as an ingredient of those stacks. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437((buf, ingredient) -> {
        class_1799[] stacks = ingredient.method_8105();
        buf.method_10804(stacks.length);
        for (class_1799 stack : stacks) class_1799.field_48349.encode(buf, stack);
    }, buf -> {
        int size = buf.method_10816();
        List<Entry> entries = new ArrayList<>();
        // This rebuilds each entry from only the decoded stack's item, whereas vanilla keeps each
        // received stack whole, with its components, as a stack entry.
        for (int i = 0; i < size; i++) entries.add(new ItemEntry(class_1799.field_48349.decode(buf).method_7909()));
        return entries.isEmpty() ? field_9017 : new class_1856(entries);
    });

    /** test: whether the stack is of one of the entries' items (an empty ingredient accepts only an empty stack). */
    @Override
    public boolean test(class_1799 stack) {
        if (stack == null) return false;
        if (field_9019.isEmpty()) return stack.method_7960();
        if (stack.method_7960()) return false;
        for (Entry entry : field_9019) {
            if (entry.test(stack)) return true;
        }
        return false;
    }

    /** test */
    public boolean method_8093(class_1799 stack) {
        return test(stack);
    }

    /** isEmpty */
    public boolean method_8103() {
        return field_9019.isEmpty();
    }

    /** getMatchingStacks: one stack of each item the entries name (tags expanded through the item registry). */
    public class_1799[] method_8105() {
        // Vanilla computes this array once and caches it; this stub rebuilds it on every call and
        // skips an item already listed, so an item named twice, or by both an item entry and a
        // tag, appears once.
        List<class_1799> out = new ArrayList<>();
        for (Entry entry : field_9019) {
            for (class_1792 item : entry.items()) {
                if (out.stream().noneMatch(s -> s.method_7909() == item)) out.add(new class_1799(item));
            }
        }
        return out.toArray(new class_1799[0]);
    }

    /** ofItems */
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(i -> (Entry) new ItemEntry(i.method_8389())).toList());
    }

    /** fromTag */
    public static class_1856 method_8106(class_6862<class_1792> tag) {
        return new class_1856(List.of(new TagEntry(tag)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1856 other && field_9019.equals(other.field_9019);
    }

    @Override
    public int hashCode() {
        return field_9019.hashCode();
    }

    @Override
    public String toString() {
        return "Ingredient" + field_9019;
    }

    /** Entry: one item or one tag. */
    private interface Entry {
        boolean test(class_1799 stack);

        List<class_1792> items();
    }

    private record ItemEntry(class_1792 item) implements Entry {
        @Override
        public boolean test(class_1799 stack) {
            return stack.method_7909() == item;
        }

        @Override
        public List<class_1792> items() {
            return List.of(item);
        }
    }

    private record TagEntry(class_6862<class_1792> tag) implements Entry {
        @Override
        public boolean test(class_1799 stack) {
            return stack.method_31573(tag);
        }

        @Override
        public List<class_1792> items() {
            List<class_1792> out = new ArrayList<>();
            for (class_6880<class_1792> holder : class_7923.field_41178.method_40260(tag)) out.add(holder.comp_349());
            return out;
        }
    }
}
