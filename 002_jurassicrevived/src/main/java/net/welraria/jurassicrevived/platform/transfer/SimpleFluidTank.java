package net.welraria.jurassicrevived.platform.transfer;

import dev.architectury.fluid.FluidStack;

import java.util.function.Predicate;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * One tank of a single fluid with a fixed capacity, in the mod's units (1000 per bucket). fill
 * takes only fluids the filter allows and, once something is in the tank, only that fluid.
 * onChanged runs after every real change (never for simulations).
 */
public class SimpleFluidTank implements InternalFluidHandler {
    private final long capacity;
    private final Predicate<FluidStack> filter;
    private final Runnable onChanged;
    private FluidStack fluid = FluidStack.empty();

    public SimpleFluidTank(long capacity, Predicate<FluidStack> filter, Runnable onChanged) {
        this.capacity = capacity;
        this.filter = filter;
        this.onChanged = onChanged;
    }

    @Override
    public FluidStack getFluid() {
        return fluid;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    public long getSpace() {
        return capacity - fluid.getAmount();
    }

    @Override
    public long fill(FluidStack stack, boolean simulate) {
        if (stack.isEmpty() || !filter.test(stack)) return 0;
        if (!fluid.isEmpty() && !fluid.isFluidEqual(stack)) return 0;
        long filled = Math.min(getSpace(), stack.getAmount());
        if (filled > 0 && !simulate) {
            fluid = FluidStack.create(stack.getFluid(), fluid.getAmount() + filled);
            onChanged.run();
        }
        return filled;
    }

    @Override
    public FluidStack drain(long maxAmount, boolean simulate) {
        if (fluid.isEmpty() || maxAmount <= 0) return FluidStack.empty();
        long drained = Math.min(maxAmount, fluid.getAmount());
        FluidStack out = FluidStack.create(fluid.getFluid(), drained);
        if (!simulate) {
            fluid = FluidStack.create(fluid.getFluid(), fluid.getAmount() - drained);
            onChanged.run();
        }
        return out;
    }

    /**
     * The fluid's registry id under "FluidName" and the amount under "Amount"; an empty tank
     * writes an empty tag.
     */
    public class_2487 saveNBT() {
        class_2487 tag = new class_2487();
        if (!fluid.isEmpty()) {
            tag.method_10582("FluidName", class_7923.field_41173.method_10221(fluid.getFluid()).toString());
            tag.method_10544("Amount", fluid.getAmount());
        }
        return tag;
    }

    public void loadNBT(class_2487 tag) {
        if (!tag.method_10545("FluidName")) {
            fluid = FluidStack.empty();
            return;
        }
        class_2960 id = class_2960.method_12829(tag.method_10558("FluidName"));
        fluid = id == null ? FluidStack.empty() : FluidStack.create(class_7923.field_41173.method_10223(id), Math.min(capacity, tag.method_10537("Amount")));
    }
}
