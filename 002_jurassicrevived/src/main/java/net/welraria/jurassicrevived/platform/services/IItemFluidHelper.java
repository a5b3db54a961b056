/*
 * Declares a service that reads, drains and fills the fluid of a class_1799, with drain and fill
 * returning the moved amount and a class_1799 together as a TransferResult.
 */
package net.welraria.jurassicrevived.platform.services;

import dev.architectury.fluid.FluidStack;

import java.util.Optional;

import net.minecraft.class_1799;

public interface IItemFluidHelper {

    Optional<FluidStack> getContainedFluid(class_1799 stack);

    TransferResult drain(class_1799 stack, long maxAmount, boolean simulate);

    TransferResult fill(class_1799 stack, FluidStack fluid, long amount, boolean simulate);

    boolean isFluidHandler(class_1799 stack);

    record TransferResult(long amount, class_1799 stack) {
    }
}
