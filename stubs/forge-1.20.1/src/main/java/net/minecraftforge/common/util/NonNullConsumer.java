// Stand-in for net.minecraftforge.common.util.NonNullConsumer (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
