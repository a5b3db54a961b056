// Stand-in for com.mojang.serialization.DataResult (DataFixerUpper 8), written for running this project here.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Either a value (success) or an error message (error). Codecs return it from every decode and encode.
 */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    /** A successful result holding the value. */
    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    /** A failed result with the message given lazily. */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    /** The value, if successful. */
    public Optional<R> result() {
        return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error message, if failed. */
    public Optional<String> errorMessage() {
        return isError() ? Optional.of(message.get()) : Optional.empty();
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return isSuccess() ? success(function.apply(value)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return isSuccess() ? function.apply(value) : error(message);
    }

    /** The value, or the exception made from the error message. */
    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (isError()) throw exceptionSupplier.apply(message.get());
        return value;
    }

    /** The value, or an IllegalStateException carrying the error message. */
    public R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }
}
