/*
 * Moves fluid between the tank and single containers, and keeps the slots and the fluid saved and
 * in step with clients. On the server, tick reads one item from slot 0, tries the move against
 * Services.ITEM_FLUID and the tank by simulation, repeats it for real, and then finishTransfer
 * takes the input and stacks the result in slot 1. Every change to the slots or the tank goes
 * through markChangedAndSync, which marks the entity changed and sends a block update whose tag is
 * the entity's saved data.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.fluid.FluidStack;
import dev.architectury.registry.menu.ExtendedMenuProvider;

import java.util.Optional;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.platform.Services;
import net.welraria.jurassicrevived.platform.services.IItemFluidHelper;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidProvider;
import net.welraria.jurassicrevived.platform.transfer.SimpleFluidTank;
import net.welraria.jurassicrevived.screen.custom.TankMenu;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Tank: holds up to 64000 of one fluid (1000 per bucket). A fluid container put in slot 0 is
 * emptied into the tank when it holds fluid the tank can take, or else filled from the tank; the
 * container that results goes to slot 1, one item per tick. TankMenu sends the fluid to the
 * players who have the tank open.
 */
public class TankBlockEntity extends class_2586 implements ExtendedMenuProvider, InternalFluidProvider {
    public static final long CAPACITY = 64000L;
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;

    /**
     * Every slot change also runs markChangedAndSync, so edits from the menu, from automation or
     * from finishTransfer are saved and resent to clients.
     */
    public final class_1277 itemHandler = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            TankBlockEntity.this.markChangedAndSync();
        }

        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Automation may insert containers into the input only.
            return slot == INPUT_SLOT && Services.ITEM_FLUID.isFluidHandler(stack);
        }
    };

    /**
     * Accepts any fluid. Its change callback is the same markChangedAndSync, so fills and drains
     * made in tick or through getFluidHandler are saved and resent.
     */
    private final SimpleFluidTank tank = new SimpleFluidTank(CAPACITY, stack -> true, this::markChangedAndSync);

    public TankBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TANK_BE.get(), pos, state);
    }

    public FluidStack getFluid() {
        return tank.getFluid();
    }

    @Override
    public InternalFluidHandler getFluidHandler(@Nullable class_2350 side) {
        // The same tank serves every side and the null side, so a pipe on any face fills and
        // drains one shared fluid.
        return tank;
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.tank"); }
    /**
     * Written with the menu-open data so the client-side menu can find this block entity by its
     * position.
     */
    public void saveExtraData(class_2540 b) { b.method_10807(this.method_11016()); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new TankMenu(i, p, this); }

    /**
     * Empty only with no fluid and empty slots.
     */
    public boolean isEmptyForDrop() { return this.itemHandler.method_5442() && tank.getFluid().isEmpty(); }

    public void tick(class_1937 l, class_2338 p, class_2680 s) {
        // Only the server moves items and fluid; clients see the result through the block update.
        if (l.field_9236) return;
        class_1799 in = itemHandler.method_5438(INPUT_SLOT);
        if (in.method_7960() || !Services.ITEM_FLUID.isFluidHandler(in)) return;
        // Works on a one-item copy, so a stacked input is handled one container per tick and the
        // slot itself changes only in finishTransfer.
        class_1799 one = in.method_46651(1);

        Optional<FluidStack> contained = Services.ITEM_FLUID.getContainedFluid(one);
        if (contained.isPresent() && !contained.get().isEmpty()) {
            // Emptying: only when the whole content fits and the emptied container has a place.
            FluidStack fluid = contained.get();
            // This is a simulated fill. If the tank would take less than the container holds, for
            // example 500 of a content of 1000 with only 500 free, nothing moves and the container
            // stays in slot 0.
            if (tank.fill(fluid, true) < fluid.getAmount()) return;
            IItemFluidHelper.TransferResult sim = Services.ITEM_FLUID.drain(one, fluid.getAmount(), true);
            if (sim.amount() <= 0) return;
            // The real drain runs before the output check but only on a copy, and the tank is
            // filled afterwards, so a blocked output leaves both the input and the tank as they
            // were.
            IItemFluidHelper.TransferResult done = Services.ITEM_FLUID.drain(one.method_7972(), fluid.getAmount(), false);
            if (!canOutput(done.stack())) return;
            // The tank gets the amount the real drain reported, with the container's fluid type.
            tank.fill(FluidStack.create(fluid.getFluid(), done.amount()), false);
            finishTransfer(done.stack());
        } else if (!tank.getFluid().isEmpty()) {
            // Filling: as much as the container takes of the tank's fluid.
            FluidStack stored = tank.getFluid();
            // Offers the whole stored amount; the container takes what it can hold.
            IItemFluidHelper.TransferResult sim = Services.ITEM_FLUID.fill(one, stored, stored.getAmount(), true);
            // A reported amount above what is stored is refused, so the tank is never asked to
            // drain more than it has.
            if (sim.amount() <= 0 || sim.amount() > stored.getAmount()) return;
            IItemFluidHelper.TransferResult done = Services.ITEM_FLUID.fill(one.method_7972(), stored, stored.getAmount(), false);
            if (!canOutput(done.stack())) return;
            // Drains by the amount the real fill reported, after the output slot is known to have
            // room.
            tank.drain(done.amount(), false);
            finishTransfer(done.stack());
        }
    }

    private boolean canOutput(class_1799 result) {
        class_1799 out = itemHandler.method_5438(OUTPUT_SLOT);
        if (out.method_7960()) return true;
        // The result stacks only onto the same item with the same components, and only while the
        // total stays within the stack limit. With a limit of 16, 15 plus 1 fits and 16 plus 1
        // does not.
        return class_1799.method_31577(out, result) && out.method_7947() + result.method_7947() <= out.method_7914();
    }

    private void finishTransfer(class_1799 result) {
        // The input is taken only after canOutput has passed, so a container is not removed unless
        // its result has a place.
        itemHandler.method_5434(INPUT_SLOT, 1);
        class_1799 out = itemHandler.method_5438(OUTPUT_SLOT);
        // An empty output gets a copy of the result. Otherwise the stack there is grown in place,
        // which the container does not notice by itself, so its change hook is called by hand.
        if (out.method_7960()) itemHandler.method_5447(OUTPUT_SLOT, result.method_7972());
        else { out.method_7933(result.method_7947()); itemHandler.method_5431(); }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        class_2499 list = new class_2499();
        for (int i = 0; i < itemHandler.method_5439(); i++) {
            class_1799 st = itemHandler.method_5438(i);
            // Only non-empty slots are written, each tagged with its index as a byte.
            if (!st.method_7960()) {
                class_2487 t = new class_2487(); t.method_10567("Slot", (byte) i);
                list.add(st.method_57376(reg, t));
            }
        }
        nbt.method_10566("Inventory", list);
        nbt.method_10566("Fluid", tank.saveNBT());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        // Clearing first makes a slot that is absent from the list load as empty instead of
        // keeping old items.
        itemHandler.method_5448();
        class_2499 list = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < list.size(); i++) {
            // The mask reads the byte as 0 to 255; indices beyond the two slots are skipped.
            class_2487 t = list.method_10602(i); int slot = t.method_10571("Slot") & 255;
            if (slot < itemHandler.method_5439()) itemHandler.method_5447(slot, class_1799.method_57359(reg, t));
        }
        tank.loadNBT(nbt.method_10562("Fluid"));
    }

    private void markChangedAndSync() {
        this.method_5431();
        // The level is null while the entity loads from disk, and clients do not send updates.
        // Passing the same state as old and new only pushes this entity's data to clients.
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * The update tag is the full saved data, so clients receive both slots and the fluid.
     */
    public class_2487 method_16887(class_7225.class_7874 r) { return this.method_38244(r); }
    @Nullable public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
