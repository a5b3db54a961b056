package net.welraria.jurassicrevived.platform.transfer;

import dev.architectury.fluid.FluidStack;

/**
 * Our own fluid-holding interface.
 */
public interface InternalFluidHandler {

    /** View the fluid currently held. */
    FluidStack getFluid();

    /**
     * Most fluid this handler can hold, in the same units as fill and drain amounts.
     */
    long getCapacity();

    /** Attempt to insert; returns the amount actually inserted. */
    long fill(FluidStack stack, boolean simulate);

    /** Attempt to drain; returns what was drained. */
    FluidStack drain(long maxAmount, boolean simulate);
}
