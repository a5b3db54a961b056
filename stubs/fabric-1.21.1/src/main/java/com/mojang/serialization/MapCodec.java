// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper 8), written for running this project here.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads and writes a value as some of the fields of a map form (one field for fieldOf, all of a record's fields for a
 * record codec).
 */
public abstract class MapCodec<A> {
    /** Reads the value from the fields of the map. */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<T, T> input);

    /** Writes the value's fields into the given map and returns it. */
    public abstract <T> DataResult<Map<T, T>> encode(A value, DynamicOps<T> ops, Map<T, T> prefix);

    /** This map codec as a codec of a whole map form. */
    public Codec<A> codec() {
        MapCodec<A> mapCodec = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(map -> mapCodec.decode(ops, map));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return mapCodec.encode(value, ops, new LinkedHashMap<>()).map(ops::createMap);
            }
        };
    }

    /** Names the getter that reads this field from the record O, for RecordCodecBuilder's group. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> mapCodec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<T, T> input) {
                return mapCodec.decode(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(S value, DynamicOps<T> ops, Map<T, T> prefix) {
                return from.apply(value).map(a -> (A) a).flatMap(a -> mapCodec.encode(a, ops, prefix));
            }
        };
    }

    /** A map codec that reads no fields and always gives the supplied value. */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<T, T> input) {
                return DataResult.success(value.get());
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(A a, DynamicOps<T> ops, Map<T, T> prefix) {
                return DataResult.success(prefix);
            }
        };
    }
}
