// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
	/** is: whether this holder's key is the given id. */
	boolean m_203373_(ResourceLocation id);

	/** value */
	T m_203334_();

	record Reference<T>(ResourceLocation key, T value) implements Holder<T> {
		@Override
		public boolean m_203373_(ResourceLocation id) {
			return key.equals(id);
		}

		@Override
		public T m_203334_() {
			return value;
		}
	}
}
