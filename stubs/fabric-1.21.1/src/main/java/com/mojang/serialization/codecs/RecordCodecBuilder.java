// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper 8), written for running this project here.
package com.mojang.serialization.codecs;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * One field of a record O (its getter and its map codec). Grouping fields and applying a constructor gives the
 * record's map codec: decoding reads every field then calls the constructor, encoding writes each getter's value.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /** The record map codec built by the given grouping. */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    private <T> DataResult<F> read(DynamicOps<T> ops, Map<T, T> input) {
        return codec.decode(ops, input);
    }

    private <T> DataResult<Map<T, T>> write(O record, DynamicOps<T> ops, Map<T, T> prefix) {
        return codec.encode(getter.apply(record), ops, prefix);
    }

    private static <O, R> RecordCodecBuilder<O, R> build(Function<O, R> identity, Reader<R> reader, RecordCodecBuilder<O, ?>... fields) {
        MapCodec<R> codec = new MapCodec<>() {
            @Override
            public <T> DataResult<R> decode(DynamicOps<T> ops, Map<T, T> input) {
                Object[] values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    DataResult<?> r = fields[i].read(ops, input);
                    // Decoding stops at the first field that fails and gives only that field's
                    // message, with no partial result. DataFixerUpper reads every field and joins
                    // their error messages.
                    if (r.isError()) return DataResult.error(() -> r.errorMessage().orElse(""));
                    values[i] = r.getOrThrow();
                }
                return DataResult.success(reader.make(values));
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(R value, DynamicOps<T> ops, Map<T, T> prefix) {
                for (RecordCodecBuilder<O, ?> field : fields) {
                    DataResult<Map<T, T>> r = field.write((O) value, ops, prefix);
                    if (r.isError()) return r;
                }
                return DataResult.success(prefix);
            }
        };
        return new RecordCodecBuilder<>(identity, codec);
    }

    private interface Reader<R> {
        R make(Object[] values);
    }

    /** A constructor of three fields. */
    @FunctionalInterface
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    /** The grouping context handed to mapCodec's builder. */
    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * This stub can group only two or three fields, while DataFixerUpper's Instance.group
         * takes from one up to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<F1, F2, R> function) {
            return build(o -> (R) o, v -> function.apply((F1) v[0], (F2) v[1]), f1, f2);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<F1, F2, F3, R> function) {
            return build(o -> (R) o, v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2]), f1, f2, f3);
        }
    }
}
