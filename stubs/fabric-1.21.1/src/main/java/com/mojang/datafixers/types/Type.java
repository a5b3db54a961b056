// Stand-in for com.mojang.datafixers.types.Type (DataFixerUpper 8), written for running this project here.
package com.mojang.datafixers.types;

/**
 * A data-fixer type; the project only passes null where one is asked for (BlockEntityType.Builder.build).
 */
public abstract class Type<A> {
}
