package net.welraria.jurassicrevived.platform;

import dev.architectury.fluid.FluidStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.welraria.jurassicrevived.block.entity.custom.CrateBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.DNAExtractorBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.GeneratorBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.MachineBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyUtil;
import net.welraria.jurassicrevived.platform.services.ITransferHelper;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidProvider;
import net.welraria.jurassicrevived.platform.transfer.PlatformEnergyHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformItemHandler;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;

import org.jetbrains.annotations.Nullable;

/**
 * The Fabric side of ITransferHelper: views over the mod's own block entities, which is what the
 * pipes move things through.
 *
 * Items: crates (and any plain container) give and take from every slot. Machines, the generator
 * and the tank take only into the slots automation may fill (their method_5437) and give only from
 * the others, that is their output slots; taking goes through method_5434, so a machine that
 * refuses a removal keeps its stack. Fluids: tanks (any InternalFluidProvider that is not a
 * machine) give and take; a machine's tank only takes. Energy: ModEnergyUtil.EnergyProvider
 * storages, through their own canExtract and canReceive limits.
 */
public class FabricTransferHelper implements ITransferHelper {

    @Override
    public Optional<PlatformItemHandler> getItemHandler(class_1937 level, class_2338 pos, class_2350 direction) {
        return itemHandlerOf(level.method_8321(pos));
    }

    @Override
    public Optional<PlatformFluidHandler> getFluidHandler(class_1937 level, class_2338 pos, class_2350 direction) {
        return fluidHandlerOf(level.method_8321(pos), direction);
    }

    @Override
    public Optional<PlatformEnergyHandler> getEnergyHandler(class_1937 level, class_2338 pos, class_2350 direction) {
        return energyHandlerOf(level.method_8321(pos), direction);
    }

    /**
     * The item view of a block entity, or empty when it holds no items.
     */
    public static Optional<PlatformItemHandler> itemHandlerOf(@Nullable class_2586 be) {
        if (be instanceof CrateBlockEntity crate) return Optional.of(new ContainerItemHandler(crate.itemHandler, true));
        if (be instanceof MachineBlockEntity<?, ?> machine) return Optional.of(new ContainerItemHandler(machine.itemHandler, false));
        if (be instanceof DNAExtractorBlockEntity extractor) return Optional.of(new ContainerItemHandler(extractor.itemHandler, false));
        if (be instanceof GeneratorBlockEntity generator) return Optional.of(new ContainerItemHandler(generator.itemHandler, false));
        if (be instanceof TankBlockEntity tank) return Optional.of(new ContainerItemHandler(tank.itemHandler, false));
        if (be instanceof class_1263 container) return Optional.of(new ContainerItemHandler(container, true));
        return Optional.empty();
    }

    /**
     * The fluid view of a block entity's tank on a side, or empty when it has none.
     */
    public static Optional<PlatformFluidHandler> fluidHandlerOf(@Nullable class_2586 be, @Nullable class_2350 side) {
        if (be instanceof InternalFluidProvider provider) {
            InternalFluidHandler handler = provider.getFluidHandler(side);
            if (handler != null) {
                // A machine uses its fluid up and never hands it on.
                return Optional.of(new TankFluidHandler(handler, !(be instanceof MachineBlockEntity<?, ?>)));
            }
        }
        return Optional.empty();
    }

    /**
     * The energy view of a block entity's storage on a side, or empty when it has none.
     */
    public static Optional<PlatformEnergyHandler> energyHandlerOf(@Nullable class_2586 be, @Nullable class_2350 side) {
        if (be instanceof ModEnergyUtil.EnergyProvider provider) {
            ModEnergyStorage storage = provider.getEnergyStorage(side);
            if (storage != null) return Optional.of(new StorageEnergyHandler(storage));
        }
        return Optional.empty();
    }

    /**
     * Slots of a container. With storage set every slot gives and takes; otherwise a slot takes
     * what method_5437 allows and gives only if it would refuse its own stack (an output slot).
     */
    private record ContainerItemHandler(class_1263 container, boolean storage) implements PlatformItemHandler {

        private boolean canGive(int slot, class_1799 stack) {
            return !stack.method_7960() && (storage || !container.method_5437(slot, stack));
        }

        @Override
        public Iterable<class_1799> getExtractableStacks() {
            List<class_1799> stacks = new ArrayList<>();
            for (int slot = 0; slot < container.method_5439(); slot++) {
                class_1799 stack = container.method_5438(slot);
                if (canGive(slot, stack)) stacks.add(stack.method_7972());
            }
            return stacks;
        }

        @Override
        public int extract(class_1799 tester, int amount, boolean simulate) {
            int taken = 0;
            for (int slot = 0; slot < container.method_5439() && taken < amount; slot++) {
                class_1799 stack = container.method_5438(slot);
                if (!canGive(slot, stack) || !class_1799.method_31577(stack, tester)) continue;
                int want = Math.min(amount - taken, stack.method_7947());
                if (simulate) {
                    taken += want;
                } else {
                    taken += container.method_5434(slot, want).method_7947();
                }
            }
            if (!simulate && taken > 0) container.method_5431();
            return taken;
        }

        @Override
        public int insert(class_1799 stack, int amount, boolean simulate) {
            if (stack.method_7960() || amount <= 0) return 0;
            int left = amount;
            // Stacks of the same item are topped up first, then empty slots are used.
            for (int pass = 0; pass < 2 && left > 0; pass++) {
                for (int slot = 0; slot < container.method_5439() && left > 0; slot++) {
                    class_1799 present = container.method_5438(slot);
                    boolean empty = present.method_7960();
                    if (pass == 0 ? empty || !class_1799.method_31577(present, stack) : !empty) continue;
                    if (!container.method_5437(slot, stack)) continue;
                    int room = container.method_58350(stack) - present.method_7947();
                    int put = Math.min(room, left);
                    if (put <= 0) continue;
                    if (!simulate) {
                        container.method_5447(slot, stack.method_46651(present.method_7947() + put));
                    }
                    left -= put;
                }
            }
            if (!simulate && left < amount) container.method_5431();
            return amount - left;
        }
    }

    /**
     * One tank; with canGive unset nothing can be drained through the view.
     */
    private record TankFluidHandler(InternalFluidHandler tank, boolean canGive) implements PlatformFluidHandler {

        @Override
        public Iterable<FluidStack> getExtractableFluids() {
            FluidStack held = tank.getFluid();
            return canGive && !held.isEmpty() ? List.of(held.copy()) : List.of();
        }

        @Override
        public long extract(FluidStack stack, long amount, boolean simulate) {
            if (!canGive || amount <= 0 || !tank.getFluid().isFluidEqual(stack)) return 0;
            return tank.drain(amount, simulate).getAmount();
        }

        @Override
        public long insert(FluidStack stack, long amount, boolean simulate) {
            if (stack.isEmpty() || amount <= 0) return 0;
            return tank.fill(stack.copyWithAmount(amount), simulate);
        }
    }

    /**
     * An energy storage, within its own extract and receive limits.
     */
    private record StorageEnergyHandler(ModEnergyStorage storage) implements PlatformEnergyHandler {

        @Override
        public int extract(int maxExtract, boolean simulate) {
            return storage.extractEnergy(maxExtract, simulate);
        }

        @Override
        public int insert(int maxInsert, boolean simulate) {
            return storage.receiveEnergy(maxInsert, simulate);
        }
    }
}
