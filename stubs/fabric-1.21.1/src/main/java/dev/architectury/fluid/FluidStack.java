// Stand-in for dev.architectury.fluid.FluidStack (Architectury API 13), written for running this project here.
package dev.architectury.fluid;

import java.util.Objects;

import net.minecraft.class_3611;
import net.minecraft.class_3612;

/**
 * An amount of one fluid. Empty when the fluid is the empty fluid or the amount is not positive. Two stacks are equal
 * when they hold the same fluid in the same amount.
 */
public final class FluidStack {
    private static final FluidStack EMPTY = new FluidStack(class_3612.field_15906, 0);

    private final class_3611 fluid;
    private final long amount;

    private FluidStack(class_3611 fluid, long amount) {
        this.fluid = Objects.requireNonNull(fluid, "fluid");
        this.amount = amount;
    }

    public static FluidStack empty() {
        return EMPTY;
    }

    public static FluidStack create(class_3611 fluid, long amount) {
        if (fluid == null || fluid.method_15794() || amount <= 0) return EMPTY;
        return new FluidStack(fluid, amount);
    }

    public class_3611 getFluid() {
        return isEmpty() ? class_3612.field_15906 : fluid;
    }

    public long getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid.method_15794() || amount <= 0;
    }

    public FluidStack copy() {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public FluidStack copyWithAmount(long amount) {
        return isEmpty() ? EMPTY : create(fluid, amount);
    }

    /** Whether both hold the same fluid, whatever the amounts. */
    public boolean isFluidEqual(FluidStack other) {
        return getFluid() == other.getFluid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FluidStack other)) return false;
        if (isEmpty() || other.isEmpty()) return isEmpty() && other.isEmpty();
        return fluid == other.fluid && amount == other.amount;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? 0 : Objects.hash(fluid, amount);
    }

    @Override
    public String toString() {
        return isEmpty() ? "FluidStack[empty]" : "FluidStack[" + fluid + " x" + amount + "]";
    }
}
