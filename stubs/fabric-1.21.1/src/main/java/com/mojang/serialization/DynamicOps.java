// Stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper 8), written for running this project here.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

/**
 * The primitives a codec reads and writes a serialized form T with (numbers, strings, lists, maps).
 */
public interface DynamicOps<T> {
    T createNumeric(Number number);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createList(Stream<T> values);

    DataResult<Stream<T>> getStream(T input);

    /** A map form from the given entries, kept in their order. */
    T createMap(Map<T, T> entries);

    /** The entries of a map form, in their order. */
    DataResult<Map<T, T>> getMapValues(T input);

    default T createInt(int value) {
        return createNumeric(value);
    }
}
