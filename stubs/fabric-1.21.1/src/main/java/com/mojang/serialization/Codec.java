// Stand-in for com.mojang.serialization.Codec (DataFixerUpper 8), written for running this project here.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Two-way conversion between a value A and any serialized form that has a DynamicOps.
 */
public interface Codec<A> {
    /** Reads a value from the serialized form. */
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** Writes a value into a fresh serialized form. */
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) {
            return DataResult.success(ops.createInt(value));
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    };

    /** A list of values, each read and written with this codec; the first bad element fails the whole list. */
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                DataResult<java.util.stream.Stream<T>> stream = ops.getStream(input);
                if (stream.isError()) return DataResult.error(() -> stream.errorMessage().orElse(""));
                List<A> out = new ArrayList<>();
                for (T t : (Iterable<T>) stream.getOrThrow()::iterator) {
                    DataResult<A> r = element.parse(ops, t);
                    // This stub ends parsing at the first bad element with no partial result,
                    // whereas the real list codec reads on past bad elements and returns an error
                    // that still carries the good ones as a partial list.
                    if (r.isError()) return DataResult.error(() -> r.errorMessage().orElse("") + " in list");
                    out.add(r.getOrThrow());
                }
                return DataResult.success(out);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                List<T> out = new ArrayList<>();
                for (A a : value) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    if (r.isError()) return DataResult.error(() -> r.errorMessage().orElse(""));
                    out.add(r.getOrThrow());
                }
                return DataResult.success(ops.createList(out.stream()));
            }
        };
    }

    /** This codec as the value of one named field of a map. A missing field is an error. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<T, T> input) {
                T value = input.get(ops.createString(name));
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
                DataResult<A> r = codec.parse(ops, value);
                return r.isError() ? DataResult.error(() -> name + ": " + r.errorMessage().orElse("")) : r;
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(A value, DynamicOps<T> ops, Map<T, T> prefix) {
                DataResult<T> r = codec.encodeStart(ops, value);
                if (r.isError()) return DataResult.error(() -> name + ": " + r.errorMessage().orElse(""));
                prefix.put(ops.createString(name), r.getOrThrow());
                return DataResult.success(prefix);
            }
        };
    }

    /** A named field that may be left out; then the default is used, and a value equal to it is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalFieldOf(name);
        return optional.xmap(o -> o.orElse(defaultValue), a -> java.util.Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /** A named field that may be left out (empty Optional). */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<T, T> input) {
                T value = input.get(ops.createString(name));
                if (value == null) return DataResult.success(Optional.empty());
                DataResult<A> r = codec.parse(ops, value);
                return r.isError() ? DataResult.error(() -> name + ": " + r.errorMessage().orElse("")) : r.map(Optional::of);
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<T, T> prefix) {
                if (value.isEmpty()) return DataResult.success(prefix);
                DataResult<T> r = codec.encodeStart(ops, value.get());
                if (r.isError()) return DataResult.error(() -> name + ": " + r.errorMessage().orElse(""));
                prefix.put(ops.createString(name), r.getOrThrow());
                return DataResult.success(prefix);
            }
        };
    }

    /** Conversion that may fail on reading, but not on writing. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    /** The same serialized form, read as S through conversions that may fail either way. */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> codec = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return codec.parse(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return from.apply(value).map(a -> (A) a).flatMap(a -> codec.encodeStart(ops, a));
            }
        };
    }

    /** A map with keys read by keyCodec (which must give string forms in JSON) and values by elementCodec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                DataResult<Map<T, T>> entries = ops.getMapValues(input);
                if (entries.isError()) return DataResult.error(() -> entries.errorMessage().orElse(""));
                Map<K, V> out = new LinkedHashMap<>();
                for (Map.Entry<T, T> e : entries.getOrThrow().entrySet()) {
                    DataResult<K> k = keyCodec.parse(ops, e.getKey());
                    if (k.isError()) return DataResult.error(() -> "Key: " + k.errorMessage().orElse(""));
                    DataResult<V> v = elementCodec.parse(ops, e.getValue());
                    if (v.isError()) return DataResult.error(() -> "Value of " + e.getKey() + ": " + v.errorMessage().orElse(""));
                    out.put(k.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(out);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> value) {
                Map<T, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : value.entrySet()) {
                    DataResult<T> k = keyCodec.encodeStart(ops, e.getKey());
                    if (k.isError()) return DataResult.error(() -> "Key: " + k.errorMessage().orElse(""));
                    DataResult<T> v = elementCodec.encodeStart(ops, e.getValue());
                    if (v.isError()) return DataResult.error(() -> "Value: " + v.errorMessage().orElse(""));
                    out.put(k.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }
        };
    }
}
