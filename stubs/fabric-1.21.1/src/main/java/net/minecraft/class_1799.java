// Stand-in for net.minecraft.item.ItemStack (Minecraft 1.21.1, intermediary class_1799), written for running this project here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/** ItemStack: an item, a count and the stack's components (its item's defaults plus its own changes). */
public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((Void) null);

    /** A removed component is kept as this marker in the changes. */
    private static final Object REMOVED = new Object();

    private final class_1792 item;
    private int count;
    /** Changes against the item's default components. */
    private final Map<class_9331<?>, Object> changes;

    private class_1799(Void unused) {
        this.item = null;
        this.count = 0;
        this.changes = new LinkedHashMap<>();
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>());
    }

    public class_1799(class_6880<class_1792> entry) {
        this(entry.comp_349(), 1);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> changes) {
        this.item = item;
        this.count = count;
        this.changes = changes;
    }

    /** isEmpty: no item, air, or a count of zero or less */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem: air when empty */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** getCount: 0 when empty */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    /** capCount */
    public void method_58408(int max) {
        if (!method_7960() && count > max) method_7939(max);
    }

    /** increment */
    public void method_7933(int amount) {
        method_7939(method_7947() + amount);
    }

    /** decrement */
    public void method_7934(int amount) {
        method_7933(-amount);
    }

    /** useOnBlock */
    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    /** useOnEntity */
    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return method_7909().method_7847(this, user, entity, hand);
    }

    /** decrementUnlessCreative */
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 p) || !p.method_31549().field_7477) {
            method_7934(amount);
        }
    }

    /** split: takes up to amount off this stack into a new stack */
    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 out = method_46651(n);
        method_7934(n);
        return out;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        return new class_1799(item, count, new LinkedHashMap<>(changes));
    }

    /** copyWithCount */
    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 c = method_7972();
        c.method_7939(count);
        return c;
    }

    /** getMaxCount: the MAX_STACK_SIZE component */
    public int method_7914() {
        Integer i = method_57824(class_9334.field_50071);
        return i == null ? 1 : i;
    }

    /** isStackable */
    public boolean method_7946() {
        return method_7914() > 1 && !method_7963();
    }

    /** isDamageable */
    public boolean method_7963() {
        return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629);
    }

    /** isOf(item) */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** isIn(tag) */
    public boolean method_31573(class_6862<class_1792> tag) {
        return method_7909().method_40131().method_40220(tag);
    }

    /** get(component): the stack's value, else the item's default */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) return null;
        Object v = changes.get(type);
        if (v == REMOVED) return null;
        if (v != null) return (T) v;
        return (T) item.defaultComponents().get(type);
    }

    /** contains(component) */
    public boolean method_57826(class_9331<?> type) {
        return method_57824(type) != null;
    }

    /** set(component, value): returns the previous value */
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        @SuppressWarnings("unchecked")
        T old = (T) method_57824(type);
        if (value == null) {
            method_57381(type);
        } else if (Objects.equals(value, item == null ? null : item.defaultComponents().get(type))) {
            changes.remove(type);
        } else {
            changes.put(type, value);
        }
        return old;
    }

    /** remove(component): returns the previous value */
    public <T> T method_57381(class_9331<? extends T> type) {
        if (this == field_8037) return null;
        T old = method_57824(type);
        if (item != null && item.defaultComponents().containsKey(type)) {
            changes.put(type, REMOVED);
        } else {
            changes.remove(type);
        }
        return old;
    }

    /** Every component the stack has, defaults included (stand-in: getComponents as a map). */
    public Map<class_9331<?>, Object> componentMap() {
        Map<class_9331<?>, Object> m = new LinkedHashMap<>();
        if (item != null) m.putAll(item.defaultComponents());
        changes.forEach((k, v) -> {
            if (v == REMOVED) m.remove(k);
            else m.put(k, v);
        });
        return Collections.unmodifiableMap(m);
    }

    /** areItemsEqual */
    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() && b.method_7960()) return true;
        if (!method_7984(a, b)) return false;
        return a.componentMap().equals(b.componentMap());
    }

    /** encode(registries): {"id": item id, "count": n, "components": {...}} as NBT (only block entity and custom data components are written) */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_2487 comps = new class_2487();
        changes.forEach((type, value) -> {
            class_2960 id = class_7923.field_49658.method_10221(type);
            if (id == null) return;
            if (value == REMOVED) {
                comps.method_10566("!" + id, new class_2487());
            } else if (value instanceof class_9279 nbtComponent) {
                comps.method_10566(id.toString(), nbtComponent.method_57461());
            } else if (value instanceof Integer i) {
                comps.method_10569(id.toString(), i);
            } else if (value instanceof class_2561 text) {
                comps.method_10582(id.toString(), text.getString());
            }
        });
        if (!comps.method_33133()) {
            nbt.method_10566("components", comps);
        }
        return nbt;
    }

    /** encode(registries, prefix): merges into the given compound */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
        class_2520 encoded = method_57358(registries);
        if (prefix instanceof class_2487 p && encoded instanceof class_2487 e) {
            return p.method_10543(e);
        }
        return encoded;
    }

    /** fromNbt(registries, nbt): empty Optional when the id is unknown */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) return Optional.empty();
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return Optional.empty();
        class_1792 item = class_7923.field_41178.method_10223(id);
        // This stub reads the count with no range check, so 0 or 150 comes back as a stack with
        // that count. The game decodes through the codec, which only allows counts of 1 to 99.
        int count = nbt.method_10545("count") ? nbt.method_10550("count") : 1;
        class_1799 stack = new class_1799(item, count);
        class_2487 comps = nbt.method_10562("components");
        for (String key : comps.method_10541()) {
            boolean removed = key.startsWith("!");
            class_2960 cid = class_2960.method_12829(removed ? key.substring(1) : key);
            class_9331<?> type = cid == null ? null : class_7923.field_49658.method_10223(cid);
            if (type == null) continue;
            if (removed) {
                stack.method_57381(type);
                continue;
            }
            class_2520 v = comps.method_10580(key);
            putDecoded(stack, type, v);
        }
        return Optional.of(stack);
    }

    @SuppressWarnings("unchecked")
    private static void putDecoded(class_1799 stack, class_9331<?> type, class_2520 v) {
        if (v instanceof class_2487 c) {
            stack.method_57379((class_9331<class_9279>) type, class_9279.method_57456(c));
        } else if (v instanceof class_2514 n) {
            stack.method_57379((class_9331<Integer>) type, n.method_10701());
        } else if (v instanceof class_2519 s) {
            stack.method_57379((class_9331<class_2561>) type, class_2561.method_43470(s.method_10714()));
        }
    }

    /** fromNbtOrEmpty(registries, nbt) */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        return nbt.method_33133() ? field_8037 : method_57360(registries, nbt).orElse(field_8037);
    }

    /** CODEC: {"id": item id, "count": n (1 when left out)} in JSON; components are not carried. */
    public static final com.mojang.serialization.Codec<class_1799> field_24671 = new com.mojang.serialization.Codec<>() {
        @Override
        public <T> com.mojang.serialization.DataResult<class_1799> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            return ops.getMapValues(input).flatMap(map -> {
                T idValue = map.get(ops.createString("id"));
                if (idValue == null) return com.mojang.serialization.DataResult.error(() -> "No key id in " + input);
                return class_2960.field_25139.parse(ops, idValue).flatMap(id -> {
                    // An id naming air passes this check and gives an empty stack, unlike the
                    // game's codec, which rejects minecraft:air as an item.
                    if (!class_7923.field_41178.method_10250(id)) return com.mojang.serialization.DataResult.error(() -> "Unknown item " + id);
                    T countValue = map.get(ops.createString("count"));
                    // Any count is taken as it is here: 0, a negative count or one over 99 is
                    // accepted, unlike the game, whose count field only allows 1 to 99. A count
                    // that is not a number falls back to 1.
                    int count = countValue == null ? 1 : ops.getNumberValue(countValue).result().map(Number::intValue).orElse(1);
                    return com.mojang.serialization.DataResult.success(new class_1799(class_7923.field_41178.method_10223(id), count));
                });
            });
        }

        @Override
        public <T> com.mojang.serialization.DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, class_1799 value) {
            if (value.method_7960()) return com.mojang.serialization.DataResult.error(() -> "Cannot encode empty ItemStack");
            Map<T, T> map = new LinkedHashMap<>();
            map.put(ops.createString("id"), ops.createString(class_7923.field_41178.method_10221(value.method_7909()).toString()));
            map.put(ops.createString("count"), ops.createInt(value.method_7947()));
            return com.mojang.serialization.DataResult.success(ops.createMap(map));
        }
    };

    /** PACKET_CODEC: the count (0 for an empty stack), then the item id; components are not carried. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437((buf, stack) -> {
        if (stack.method_7960()) {
            buf.method_10804(0);
            return;
        }
        buf.method_10804(stack.method_7947());
        // The item is written as its identifier string in this stub. The game writes the item's
        // registry entry as a number and then the stack's component changes.
        buf.method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
    }, buf -> {
        int count = buf.method_10816();
        if (count <= 0) return field_8037;
        return new class_1799(class_7923.field_41178.method_10223(buf.method_10810()), count);
    });

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
