// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
	<T> LazyOptional<T> getCapability(Capability<T> cap, Direction side);
}
