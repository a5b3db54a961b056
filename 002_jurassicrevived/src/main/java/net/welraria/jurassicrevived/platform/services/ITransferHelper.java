/*
 * Declares a service that finds item, fluid and energy handlers at a class_2338 in a class_1937
 * for a class_2350. Each lookup returns an Optional, so callers must handle a position that
 * exposes no handler of that kind.
 */
package net.welraria.jurassicrevived.platform.services;

import java.util.Optional;

import net.welraria.jurassicrevived.platform.transfer.PlatformEnergyHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformItemHandler;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public interface ITransferHelper {

    Optional<PlatformItemHandler> getItemHandler(class_1937 level, class_2338 pos, class_2350 direction);

    Optional<PlatformFluidHandler> getFluidHandler(class_1937 level, class_2338 pos, class_2350 direction);

    Optional<PlatformEnergyHandler> getEnergyHandler(class_1937 level, class_2338 pos, class_2350 direction);
}
