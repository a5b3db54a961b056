// Stand-in for net.minecraftforge.common.util.NonNullSupplier (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
