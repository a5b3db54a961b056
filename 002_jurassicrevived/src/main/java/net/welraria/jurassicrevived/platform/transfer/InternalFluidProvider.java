package net.welraria.jurassicrevived.platform.transfer;

import net.minecraft.class_2350;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies an {@link InternalFluidHandler} for a given side.
 */
public interface InternalFluidProvider {

    /**
     * @param side The side being queried, or {@code null} for non-directional access.
     * @return The handler for the requested side.
     */
    InternalFluidHandler getFluidHandler(@Nullable class_2350 side);
}
