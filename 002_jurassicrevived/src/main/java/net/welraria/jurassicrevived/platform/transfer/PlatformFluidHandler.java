/*
 * Declares fluid transfer with long amounts: lists extractable FluidStacks and moves an amount of
 * one in or out.
 */
package net.welraria.jurassicrevived.platform.transfer;

import dev.architectury.fluid.FluidStack;

/**
 * Our own fluid interface.
 */
public interface PlatformFluidHandler {

    Iterable<FluidStack> getExtractableFluids();

    long extract(FluidStack stack, long amount, boolean simulate);

    long insert(FluidStack stack, long amount, boolean simulate);
}
