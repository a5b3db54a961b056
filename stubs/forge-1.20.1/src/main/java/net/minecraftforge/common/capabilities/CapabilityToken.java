// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Subclassed anonymously as new CapabilityToken<Type>() {} so that the type argument can be read. */
public abstract class CapabilityToken<T> {
	String getType() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
	}
}
