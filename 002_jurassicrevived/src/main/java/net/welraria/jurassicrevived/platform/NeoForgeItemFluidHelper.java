/*
 * Implements IItemFluidHelper on NeoForge, converting between NeoForge and Architectury FluidStack
 * types. Each method first asks FluidUtil for a fluid handler on a copy of the stack, so the
 * caller's stack stays unchanged. The result then carries whatever container the handler reports.
 * Only when no handler exists does it fall back to vanilla buckets, treated as holding or
 * accepting exactly 1000 units of water or lava.
 */
package net.welraria.jurassicrevived.platform;

import dev.architectury.fluid.FluidStack;

import java.util.Optional;

import net.welraria.jurassicrevived.platform.services.IItemFluidHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class NeoForgeItemFluidHelper implements IItemFluidHelper {
    
    @Override
    public Optional<FluidStack> getContainedFluid(ItemStack stack) {
        // Only tank 0 is read. A handler with no tanks, or with an empty first tank, yields an
        // empty stack.
        Optional<FluidStack> handlerFluid = FluidUtil.getFluidHandler(stack.copy())
                .map(handler -> {
                    if (handler.getTanks() <= 0) return FluidStack.empty();
                    net.neoforged.neoforge.fluids.FluidStack fs = handler.getFluidInTank(0);
                    if (fs.isEmpty()) return FluidStack.empty();
                    return FluidStack.create(fs.getFluid(), fs.getAmount());
                });
        
        // A present but empty result is treated like no handler, so an item whose handler reports
        // nothing can still match the bucket checks.
        if (handlerFluid.isPresent() && !handlerFluid.get().isEmpty()) {
            return handlerFluid;
        }

        if (stack.is(Items.WATER_BUCKET)) {
            return Optional.of(FluidStack.create(Fluids.WATER, 1000L));
        }
        if (stack.is(Items.LAVA_BUCKET)) {
            return Optional.of(FluidStack.create(Fluids.LAVA, 1000L));
        }
        
        // Never returns Optional.empty(). When nothing is found, callers get an Optional holding
        // an empty FluidStack.
        return Optional.of(FluidStack.empty());
    }

    @Override
    public TransferResult drain(ItemStack stack, long amount, boolean simulate) {
        Optional<TransferResult> handlerResult = FluidUtil.getFluidHandler(stack.copy())
                .map(handler -> {
                    // NeoForge handlers take int amounts, so the long request is narrowed here.
                    net.neoforged.neoforge.fluids.FluidStack drained = handler.drain((int) amount, 
                            simulate ? IFluidHandler.FluidAction.SIMULATE : IFluidHandler.FluidAction.EXECUTE);
                    return new TransferResult(drained.getAmount(), handler.getContainer());
                });
        
        // Any present handler ends the method here, even if it drained 0. The bucket fallback
        // applies only to stacks without a handler.
        if (handlerResult.isPresent()) {
            return handlerResult.get();
        }

        // Bucket draining is all or nothing. A request of 1000 or more drains exactly 1000 and,
        // when executed, returns an empty bucket. A request of 500 drains 0.
        if (stack.is(Items.WATER_BUCKET) && amount >= 1000L) {
            return new TransferResult(1000L, simulate ? stack : new ItemStack(Items.BUCKET));
        }
        if (stack.is(Items.LAVA_BUCKET) && amount >= 1000L) {
            return new TransferResult(1000L, simulate ? stack : new ItemStack(Items.BUCKET));
        }

        return new TransferResult(0L, stack);
    }

    @Override
    public TransferResult fill(ItemStack stack, FluidStack fluid, long amount, boolean simulate) {
        Optional<TransferResult> handlerResult = FluidUtil.getFluidHandler(stack.copy())
                .map(handler -> {
                    // The fluid's own amount is ignored. Only the amount argument sets how much is
                    // offered.
                    net.neoforged.neoforge.fluids.FluidStack toFill = new net.neoforged.neoforge.fluids.FluidStack(fluid.getFluid(), (int) amount);
                    int filled = handler.fill(toFill,
                            simulate ? IFluidHandler.FluidAction.SIMULATE : IFluidHandler.FluidAction.EXECUTE);
                    return new TransferResult(filled, handler.getContainer());
                });
        
        if (handlerResult.isPresent()) {
            return handlerResult.get();
        }
        
        // An empty bucket only accepts water or lava, and only when at least 1000 is offered. Any
        // other fluid falls through to a result of 0.
        if (stack.is(Items.BUCKET) && amount >= 1000L) {
            if (fluid.getFluid().isSame(Fluids.WATER)) {
                return new TransferResult(1000L, simulate ? stack : new ItemStack(Items.WATER_BUCKET));
            } else if (fluid.getFluid().isSame(Fluids.LAVA)) {
                return new TransferResult(1000L, simulate ? stack : new ItemStack(Items.LAVA_BUCKET));
            }
        }

        return new TransferResult(0L, stack);
    }

    @Override
    public boolean isFluidHandler(ItemStack stack) {
        // Checks the real stack rather than a copy. All three bucket kinds count even when no
        // handler is present.
        return FluidUtil.getFluidHandler(stack).isPresent() ||
               stack.is(Items.BUCKET) || 
               stack.is(Items.WATER_BUCKET) || 
               stack.is(Items.LAVA_BUCKET);
    }
}
