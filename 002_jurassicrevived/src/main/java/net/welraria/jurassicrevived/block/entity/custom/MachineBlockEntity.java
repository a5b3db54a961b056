package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyUtil;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2614;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3913;
import net.minecraft.class_1860;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9695;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

/**
 * What the crafting machines share, in the form DNAExtractorBlockEntity has it: slots in a public
 * itemHandler, progress and maxProgress as the two menu data values, an energy buffer filled from
 * neighbours, outputs pushed into adjacent containers, and save/load under the same keys
 * ("Inventory", "Prog", "MaxProg", "Energy").
 *
 * Each tick on the server: the machine looks up the recipe of its type that matches the input its
 * subclass builds from the slots. The output (the recipe's assemble) is chosen while no progress
 * exists or none is chosen yet (after loading), and chosen again if the inputs change before a
 * craft starts; once progress starts it stays fixed until the craft completes, so a random
 * (weighted) result cannot change mid-craft. If a different recipe matches mid-craft, the progress
 * is reset and the output chosen again.
 * With room in the outputs the machine advances one tick (spending ENERGY_PER_TICK when power is
 * required, and holding its progress without it); at maxProgress the output is placed and the
 * inputs are consumed. No recipe or no room resets the progress.
 */
public abstract class MachineBlockEntity<I extends class_9695, R extends class_1860<I>> extends class_2586 implements ExtendedMenuProvider, ModEnergyUtil.EnergyProvider {
    protected static final int ENERGY_CAPACITY = 64000;
    protected static final int TRANSFER_RATE = 1000;
    protected static final int ENERGY_PER_TICK = 10;

    public final class_1277 itemHandler;

    protected final class_3913 data;
    protected int progress = 0;
    protected int maxProgress;
    private final int defaultMaxProgress;
    private final int[] outputSlots;

    private class_1799 lockedOutput = class_1799.field_8037;
    private String lastInputSignature = "";
    private class_8786<R> lockedRecipe = null;

    private final ModEnergyStorage energyStorage = new ModEnergyStorage(ENERGY_CAPACITY, TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            MachineBlockEntity.this.markChangedAndSync();
        }

        // Neighbours can never draw from a machine's buffer; the machine spends it itself through
        // consumeEnergy.
        @Override
        public boolean canExtract() {
            return false;
        }
    };

    protected MachineBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int slots, int[] outputSlots, int ticksPerCraft) {
        super(type, pos, state);
        this.outputSlots = outputSlots;
        this.defaultMaxProgress = ticksPerCraft;
        this.maxProgress = ticksPerCraft;
        this.itemHandler = new class_1277(slots) {
            @Override
            public void method_5431() {
                super.method_5431();
                MachineBlockEntity.this.markChangedAndSync();
            }

            @Override
            public boolean method_5437(int slot, class_1799 stack) {
                // Automation may never insert into an output slot.
                return !isOutputSlot(slot) && MachineBlockEntity.this.isItemValid(slot, stack);
            }
        };
        this.data = new class_3913() {
            // Index 0 is progress and index 1 is maxProgress, the two values the menu receives.
            public int method_17390(int i) { return switch (i) { case 0 -> progress; case 1 -> maxProgress; default -> 0; }; }
            public void method_17391(int i, int v) { switch (i) { case 0 -> progress = v; case 1 -> maxProgress = v; } }
            public int method_17389() { return 2; }
        };
    }

    /**
     * Whether the stack belongs in the input slot (the same rule as the menu's slot).
     */
    protected abstract boolean isItemValid(int slot, class_1799 stack);

    /**
     * The recipe type this machine crafts.
     */
    protected abstract class_3956<R> recipeType();

    /**
     * The recipe input built from the current slots.
     */
    protected abstract I createRecipeInput();

    /**
     * The output of one craft with the matched recipe; by default the recipe's assemble.
     */
    protected class_1799 determineOutput(R recipe, I input, class_1937 level) {
        return recipe.method_8116(input, level.method_30349());
    }

    protected Optional<class_8786<R>> getCurrentRecipe(class_1937 level) {
        return level.method_8433().method_8132(recipeType(), createRecipeInput(), level);
    }

    /**
     * Takes one craft's inputs out of the input slots.
     */
    protected abstract void consumeInputs();

    /**
     * The input slots whose contents choose the output; a change in them picks the output again.
     */
    protected abstract int[] inputSlots();

    /**
     * Extra work each server tick before crafting (for example filling a tank).
     */
    protected void preTick(class_1937 level) {
    }

    /**
     * A further condition for advancing (for example enough water); when false the progress is
     * held, as with missing power.
     */
    protected boolean hasResources() {
        return true;
    }

    protected boolean isOutputSlot(int slot) {
        for (int i : outputSlots) if (i == slot) return true;
        return false;
    }

    @Override
    public ModEnergyStorage getEnergyStorage(@Nullable class_2350 side) {
        return this.energyStorage;
    }

    @Override
    public void saveExtraData(class_2540 buf) {
        buf.method_10807(this.method_11016());
    }

    /**
     * Empty only when every slot is empty, no craft is in progress and no energy is stored, so
     * breaking a charged machine keeps its energy on the item.
     */
    public boolean isEmptyForDrop() {
        return this.itemHandler.method_5442() && this.progress == 0 && this.energyStorage.getEnergyStored() == 0;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        nbt.method_10566("Inventory", saveInventory(reg));
        nbt.method_10569("Prog", progress);
        nbt.method_10569("MaxProg", maxProgress);
        nbt.method_10566("Energy", this.energyStorage.saveNBT());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        loadInventory(nbt.method_10554("Inventory", 10), reg);
        progress = nbt.method_10550("Prog");
        // A missing or zero maxProgress falls back to the default, so the machine never crafts at
        // once after loading.
        maxProgress = nbt.method_10545("MaxProg") && nbt.method_10550("MaxProg") > 0 ? nbt.method_10550("MaxProg") : defaultMaxProgress;
        if (nbt.method_10545("Energy")) this.energyStorage.loadNBT(nbt.method_10562("Energy"));
    }

    private class_2499 saveInventory(class_7225.class_7874 reg) {
        class_2499 list = new class_2499();
        for (int i = 0; i < itemHandler.method_5439(); i++) {
            class_1799 st = itemHandler.method_5438(i);
            if (!st.method_7960()) {
                class_2487 t = new class_2487(); t.method_10567("Slot", (byte) i);
                list.add(st.method_57376(reg, t));
            }
        }
        return list;
    }

    private void loadInventory(class_2499 list, class_7225.class_7874 reg) {
        itemHandler.method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 t = list.method_10602(i); int slot = t.method_10571("Slot") & 255;
            if (slot < itemHandler.method_5439()) itemHandler.method_5447(slot, class_1799.method_57359(reg, t));
        }
    }

    public void tick(class_1937 l, class_2338 p, class_2680 s) {
        // Crafting, energy transfer and output pushing run on the server only.
        if (l.field_9236) return;
        ModEnergyUtil.pullFromNeighbors(l, p, energyStorage, TRANSFER_RATE);
        pushOutputsToNeighbors();
        preTick(l);

        Optional<class_8786<R>> rOpt = getCurrentRecipe(l);
        if (rOpt.isEmpty()) {
            // With no matching recipe the locked output and the signature are cleared as well as
            // the progress, so the next valid input picks a fresh output.
            resetProgress(); setLit(l, p, s, false);
            lockedOutput = class_1799.field_8037; lastInputSignature = ""; return;
        }

        String sig = inputSignature();
        if (!lockedOutput.method_7960() && !rOpt.get().equals(lockedRecipe)) {
            resetProgress(); lockedOutput = class_1799.field_8037;
        }
        if (lockedOutput.method_7960() || progress == 0 && !sig.equals(lastInputSignature)) {
            lockedOutput = determineOutput(rOpt.get().comp_1933(), createRecipeInput(), l).method_7972();
            lastInputSignature = sig;
            lockedRecipe = rOpt.get();
        }

        // If the output has no room (or the recipe gave nothing), progress is dropped rather than
        // paused.
        if (lockedOutput.method_7960() || !canInsertOutput(lockedOutput)) {
            resetProgress(); setLit(l, p, s, false); return;
        }
        if (!hasResources()) return;
        if (JRConfigManager.get().requirePower) {
            // Short of power the tick ends here without resetting, so progress and LIT are held
            // until energy arrives.
            if (energyStorage.getEnergyStored() < ENERGY_PER_TICK) return;
            energyStorage.consumeEnergy(ENERGY_PER_TICK);
        }
        progress++; setLit(l, p, s, true);
        if (progress >= maxProgress) {
            placeOutput(lockedOutput); consumeInputs(); resetProgress();
            setLit(l, p, s, false);
            lockedOutput = class_1799.field_8037; lastInputSignature = "";
        }
        method_5431();
    }

    private void setLit(class_1937 l, class_2338 p, class_2680 s, boolean lit) {
        class_2680 current = l.method_8320(p);
        if (current.method_28498(class_2741.field_12548) && current.method_11654(class_2741.field_12548) != lit) {
            l.method_8501(p, current.method_11657(class_2741.field_12548, lit));
        }
    }

    private void placeOutput(class_1799 out) {
        for (int i : outputSlots) {
            class_1799 st = itemHandler.method_5438(i);
            if (st.method_7960()) { itemHandler.method_5447(i, out.method_7972()); return; }
            if (class_1799.method_31577(st, out) && st.method_7947() + out.method_7947() <= st.method_7914()) {
                st.method_7933(out.method_7947()); itemHandler.method_5431(); return;
            }
        }
    }

    protected boolean canInsertOutput(class_1799 out) {
        for (int i : outputSlots) {
            class_1799 st = itemHandler.method_5438(i);
            if (st.method_7960()) return true;
            if (class_1799.method_31577(st, out) && st.method_7947() + out.method_7947() <= st.method_7914()) return true;
        }
        return false;
    }

    /**
     * Removes count items from the slot (the machine's own use of its inputs).
     */
    protected void takeFromSlot(int slot, int count) {
        itemHandler.method_5434(slot, count);
    }

    private String inputSignature() {
        StringBuilder sb = new StringBuilder();
        for (int i : inputSlots()) {
            class_1799 s = itemHandler.method_5438(i);
            sb.append(s.method_7960() ? "empty" : class_7923.field_41178.method_10221(s.method_7909()) + "x" + s.method_7947()).append('#');
        }
        return sb.toString();
    }

    protected void resetProgress() { this.progress = 0; this.maxProgress = defaultMaxProgress; }

    private void pushOutputsToNeighbors() {
        for (int i : outputSlots) {
            class_1799 st = itemHandler.method_5438(i); if (st.method_7960()) continue;
            for (class_2350 d : class_2350.values()) {
                class_2586 be = this.field_11863.method_8321(this.field_11867.method_10093(d));
                if (be instanceof class_1263 t && be != this) {
                    // The neighbour receives through its face that looks back at this machine.
                    class_1799 rest = class_2614.method_11260(itemHandler, t, st.method_7972(), d.method_10153());
                    if (rest.method_7947() != st.method_7947()) { itemHandler.method_5447(i, rest); break; }
                }
            }
        }
    }

    /**
     * Saves and, on the server, sends the block entity to clients (slot particles, energy bar).
     */
    protected void markChangedAndSync() {
        this.method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 r) { return this.method_38244(r); }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
