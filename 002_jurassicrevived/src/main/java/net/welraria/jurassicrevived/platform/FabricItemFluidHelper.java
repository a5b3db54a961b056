package net.welraria.jurassicrevived.platform;

import dev.architectury.fluid.FluidStack;

import java.util.Optional;

import net.welraria.jurassicrevived.platform.services.IItemFluidHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3612;

/**
 * The Fabric side of IItemFluidHelper. Amounts are in the mod's own units, 1000 per bucket, as in
 * the NeoForge helper, so nothing here converts to Fabric droplets. It knows the vanilla buckets:
 * an empty bucket takes 1000 of water or lava, and a water or lava bucket gives 1000. As in the
 * NeoForge helper, the last argument of drain and fill means simulate: the fluid is only counted
 * and the stack given back unchanged.
 */
public class FabricItemFluidHelper implements IItemFluidHelper {

    @Override
    public Optional<FluidStack> getContainedFluid(class_1799 stack) {
        // Never an empty Optional; "no fluid" is an empty FluidStack, as on NeoForge.
        if (stack.method_31574(class_1802.field_8705)) {
            return Optional.of(FluidStack.create(class_3612.field_15910, 1000L));
        }
        if (stack.method_31574(class_1802.field_8187)) {
            return Optional.of(FluidStack.create(class_3612.field_15908, 1000L));
        }
        return Optional.of(FluidStack.empty());
    }

    @Override
    public TransferResult drain(class_1799 stack, long amount, boolean simulate) {
        // Buckets are all or nothing. A request of 500 drains 0 and returns the stack unchanged.
        // Simulate keeps the full bucket, while execute returns an empty bucket.
        if ((stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8187)) && amount >= 1000L) {
            return new TransferResult(1000L, simulate ? stack : new class_1799(class_1802.field_8550));
        }
        return new TransferResult(0L, stack);
    }

    @Override
    public TransferResult fill(class_1799 stack, FluidStack fluid, long amount, boolean simulate) {
        // An empty bucket only takes water or lava, and only a whole 1000. Any other fluid or a
        // smaller amount fills 0.
        if (stack.method_31574(class_1802.field_8550) && amount >= 1000L && !fluid.isEmpty()) {
            if (fluid.getFluid().method_15780(class_3612.field_15910)) {
                return new TransferResult(1000L, simulate ? stack : new class_1799(class_1802.field_8705));
            } else if (fluid.getFluid().method_15780(class_3612.field_15908)) {
                return new TransferResult(1000L, simulate ? stack : new class_1799(class_1802.field_8187));
            }
        }
        return new TransferResult(0L, stack);
    }

    @Override
    public boolean isFluidHandler(class_1799 stack) {
        return stack.method_31574(class_1802.field_8550)
                || stack.method_31574(class_1802.field_8705)
                || stack.method_31574(class_1802.field_8187);
    }
}
