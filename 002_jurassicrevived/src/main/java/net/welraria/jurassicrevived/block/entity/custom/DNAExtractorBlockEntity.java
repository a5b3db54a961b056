/*
 * Runs a machine that turns a test tube plus a material (mosquito in amber or a tissue-tagged
 * item) into a DNA item over a fixed number of ticks. Each server tick pulls energy from
 * neighbouring energy providers and pushes output stacks into adjacent containers. It then looks
 * up a matching recipe, locks in an output (a weighted random DNA item when the material is amber)
 * and advances progress, placing the result in one of three output slots when progress reaches
 * maxProgress. The five-slot inventory, progress counters and energy buffer are saved as NBT, and
 * progress reaches the menu through a two-value data object. Taking items from the input slots is
 * gated: craftItem opens the gate with allowInternalExtraction, and otherwise a stack-trace check
 * lets only player-related callers take them.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.welraria.jurassicrevived.block.custom.DNAExtractorBlock;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyUtil;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.DNAExtractorRecipe;
import net.welraria.jurassicrevived.recipe.DNAExtractorRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.DNAExtractorMenu;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2614;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3913;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public class DNAExtractorBlockEntity extends class_2586 implements ExtendedMenuProvider, ModEnergyUtil.EnergyProvider {
    /**
     * Set to true only inside craftItem's try block, and its finally resets it, so an exception
     * during a craft cannot leave the input slots open.
     */
    private boolean allowInternalExtraction = false;

    /**
     * Slots are 0 test tube, 1 material and 2 to 4 outputs. Every change is passed on to the block
     * entity and, on the server only, triggers method_8413 with the same old and new state and
     * flag 3, so the new contents reach clients.
     */
    public final class_1277 itemHandler = new class_1277(5) {
        @Override
        public void method_5431() {
            super.method_5431();
            DNAExtractorBlockEntity.this.method_5431();
            if (DNAExtractorBlockEntity.this.field_11863 != null && !DNAExtractorBlockEntity.this.field_11863.method_8608()) {
                DNAExtractorBlockEntity.this.field_11863.method_8413(DNAExtractorBlockEntity.this.method_11016(),
                        DNAExtractorBlockEntity.this.method_11010(), DNAExtractorBlockEntity.this.method_11010(), 3);
            }
        }

        // This check only guards insertion through the inventory's own validity test. Direct
        // method_5447 calls, as used by craftItem, loadInventory and pushSlotToHoppers, bypass it.
        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Block all pipe insertion into the 3 output slots
            if (slot >= 2 && slot <= 4) return false;
            // Slot 0 = Test Tube only
            if (slot == TEST_TUBE_SLOT) return stack.method_31574(ModItems.TEST_TUBE.get());
            // Slot 1 = Amber or Tissues
            if (slot == MATERIAL_SLOT) {
                return stack.method_31574(ModItems.MOSQUITO_IN_AMBER.get())
                        || stack.method_31573(ModTags.Items.TISSUES);
            }
            return false;
        }

        // Output slots 2 to 4 always fall through to the normal removal. Input slots return the
        // empty stack unless the gate is open or the call stack looks like a player path.
        @Override
        public class_1799 method_5434(int slot, int amount) {
            if (slot == TEST_TUBE_SLOT || slot == MATERIAL_SLOT) {
                if (!DNAExtractorBlockEntity.this.allowInternalExtraction) {
                    boolean isPlayer = false;
                    // Walks every frame of the current thread and stops at the first class name
                    // that contains one of the substrings or equals one of the two menu classes.
                    // Without a match, isPlayer stays false.
                    for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
                        String className = element.getClassName();
                        // Allow standard player inventory interaction
                        // Under intermediary names the menu slot and menu classes are class_1735 and class_1703.
                        if (className.contains("inventory") || className.contains("player") || className.contains("ServerGamePacketListenerImpl")
                                || className.equals("net.minecraft.class_1735") || className.equals("net.minecraft.class_1703")) {
                            isPlayer = true;
                            break;
                        }
                    }
                    // If it wasn't a player, but also isn't our machine, we block it (e.g. for automation)
                    if (!isPlayer) return class_1799.field_8037;
                }
            }
            return super.method_5434(slot, amount);
        }
    };

    private static final int TEST_TUBE_SLOT = 0;
    private static final int MATERIAL_SLOT = 1;
    /**
     * Outputs are tried in this order by both canInsertOutput and craftItem, so slot 2 fills
     * first.
     */
    private static final int[] OUTPUT_SLOTS = {2, 3, 4};

    /**
     * The output picked for the current craft. It is empty when none is chosen, and is cleared
     * after each craft or when no recipe matches.
     */
    private class_1799 lockedOutput = class_1799.field_8037;
    private String lastInputSignature = "";
    /**
     * Null until the first pick, so the first tick that has a recipe always makes a pick.
     */
    private class_1792 lockedMaterial = null;

    /**
     * Exposes progress at index 0 and maxProgress at index 1 to the menu. Other indices read 0 and
     * ignore writes.
     */
    private final class_3913 data;
    private int progress = 0;
    /**
     * Returned to 600 by resetProgress, and on load when the stored value is 0 or less.
     */
    private int maxProgress = 600;
    private final int DEFAULT_MAX_PROGRESS = 600;
    private static final int TRANSFER_RATE = 1000;
    /**
     * A buffer of 64000 with a transfer rate of 1000. It is built in a field initializer, but its
     * callback reads the level only when energy changes.
     */
    private final ModEnergyStorage energyStorage = this.createEnergyStorage();

    public DNAExtractorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DNA_EXTRACTOR_BE.get(), pos, state);
        this.data = new class_3913() {
            public int method_17390(int i) { return switch (i) { case 0 -> progress; case 1 -> maxProgress; default -> 0; }; }
            public void method_17391(int i, int v) { switch (i) { case 0 -> progress = v; case 1 -> maxProgress = v; } }
            public int method_17389() { return 2; }
        };
    }

    private ModEnergyStorage createEnergyStorage() {
        // Energy changes use the same notification as inventory changes: the entity is told and,
        // on the server, a block update with flag 3 follows.
        return new ModEnergyStorage(64000, TRANSFER_RATE) {
            @Override public void onEnergyChanged() {
                DNAExtractorBlockEntity.this.method_5431();
                if (DNAExtractorBlockEntity.this.field_11863 != null && !DNAExtractorBlockEntity.this.field_11863.method_8608()) {
                    DNAExtractorBlockEntity.this.field_11863.method_8413(DNAExtractorBlockEntity.this.method_11016(),
                            DNAExtractorBlockEntity.this.method_11010(), DNAExtractorBlockEntity.this.method_11010(), 3);
                }
            }
            // Neighbours can never draw from this buffer. Because pullEnergyFromNeighbors skips
            // sources that refuse extraction, two extractors placed side by side never pass energy
            // to each other. The tick spends the energy through consumeEnergy instead.
            @Override public boolean canExtract() { return false; }
            // Returning 0 here means that even a caller ignoring canExtract gets nothing out.
            @Override public int extractEnergy(int i, boolean s) { return 0; }
        };
    }

    /**
     * The same buffer is returned for every side, including a null side.
     */
    @Override public ModEnergyStorage getEnergyStorage(@Nullable class_2350 s) { return this.energyStorage; }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.dna_extractor"); }
    /**
     * Writes the block position into the buffer sent when the menu opens.
     */
    public void saveExtraData(class_2540 b) { b.method_10807(this.method_11016()); }
    /**
     * The menu receives this entity and the shared data object, so it reads live progress values.
     */
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new DNAExtractorMenu(i, p, this, this.data); }
    /**
     * Empty only when every slot is empty, no craft is in progress and no energy is stored.
     */
    public boolean isEmptyForDrop() { return this.itemHandler.method_5442() && this.progress == 0 && this.energyStorage.getEnergyStored() == 0; }

    /**
     * Writes only non-empty slots under Inventory, both progress counters, and the energy buffer
     * as its own compound.
     */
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
        // Type 10 asks for a list of compound tags. Progress is restored as saved, so a craft in
        // progress resumes after loading.
        loadInventory(nbt.method_10554("Inventory", 10), reg);
        progress = nbt.method_10550("Prog");
        maxProgress = nbt.method_10550("MaxProg") > 0 ? nbt.method_10550("MaxProg") : DEFAULT_MAX_PROGRESS;
        // Energy is read only when the key exists; otherwise the buffer keeps whatever it held
        // before loading.
        if (nbt.method_10545("Energy")) this.energyStorage.loadNBT(nbt.method_10562("Energy"));
    }

    /**
     * Each saved stack carries its slot index as a byte, so gaps between filled slots are kept.
     */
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

    /**
     * Clears every slot first, so slots missing from the list end up empty. The byte is masked to
     * the range 0 to 255, so a stored -1 becomes 255 and is skipped by the bounds check.
     */
    private void loadInventory(class_2499 list, class_7225.class_7874 reg) {
        itemHandler.method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 t = list.method_10602(i); int slot = t.method_10571("Slot") & 255;
            if (slot >= 0 && slot < itemHandler.method_5439()) itemHandler.method_5447(slot, class_1799.method_57359(reg, t));
        }
    }

    public void tick(class_1937 l, class_2338 p, class_2680 s) {
        // Client-side ticks do nothing; all crafting, energy and item movement happen on the
        // server.
        if (l.field_9236) return;
        // Energy and output pushing run before the recipe check, so output space freed by a hopper
        // this tick already counts in canInsertOutput.
        pullEnergyFromNeighbors(); pushOutputsToHoppers();
        Optional<class_8786<DNAExtractorRecipe>> rOpt = getCurrentRecipe();
        // With no matching recipe, the machine stops, turns unlit and drops its lock, so the next
        // match picks fresh.
        if (rOpt.isEmpty()) {
            resetProgress(); l.method_8501(p, s.method_11657(DNAExtractorBlock.LIT, false));
            lockedOutput = class_1799.field_8037; lastInputSignature = ""; return;
        }

        String sig = signatureOf(itemHandler.method_5438(TEST_TUBE_SLOT), itemHandler.method_5438(MATERIAL_SLOT));
        // The output is chosen while no progress exists or none is (after loading), and chosen again if the inputs
        // change. For example, "<test tube id>x3#<amber id>x1" becomes "...x2#...x1" after a
        // craft, which forces a new pick. Once progress starts, the random pick stays fixed until
        // the craft completes, unless the material item is swapped, which restarts the craft.
        class_1792 mat = itemHandler.method_5438(MATERIAL_SLOT).method_7909();
        if (lockedOutput.method_7960() || progress == 0 && !sig.equals(lastInputSignature) || mat != lockedMaterial) {
            // A first pick, when lockedOutput is empty, does not reset progress; only swapping the
            // material under an existing lock does.
            if (!lockedOutput.method_7960() && mat != lockedMaterial) resetProgress();
            // The copy keeps later changes to lockedOutput from touching the recipe's own stack.
            lockedOutput = determineOutput(rOpt.get().comp_1933()).method_7972();
            lastInputSignature = sig;
            lockedMaterial = mat;
        }

        if (!lockedOutput.method_7960() && canInsertOutput(lockedOutput)) {
            if (JRConfigManager.get().requirePower) {
                // With less than 10 energy the tick returns early, so progress is kept, not reset,
                // and the lit state is left as it was.
                if (energyStorage.getEnergyStored() < 10) return;
                // At 10 energy per tick and the default 600 ticks, one craft uses 6000 energy, so
                // a full 64000 buffer covers 10 crafts. consumeEnergy is the machine's own use, which
                // the storage's extractEnergy override (kept against neighbours) does not block.
                energyStorage.consumeEnergy(10);
            }
            // The LIT state is set to true on every powered tick, not only when the craft starts.
            progress++; l.method_8501(p, s.method_11657(DNAExtractorBlock.LIT, true));
            // With maxProgress at 600, the craft completes on the 600th tick that advanced
            // progress.
            if (progress >= maxProgress) {
                craftItem(lockedOutput); resetProgress();
                l.method_8501(p, s.method_11657(DNAExtractorBlock.LIT, false));
                // Clearing both lock fields forces a new pick on the next tick, even with
                // identical remaining inputs.
                lockedOutput = class_1799.field_8037; lastInputSignature = "";
            }
        } else { resetProgress(); l.method_8501(p, s.method_11657(DNAExtractorBlock.LIT, false)); }
    }

    /**
     * Places the output in the first slot that is empty or can take the whole stack, then removes
     * one test tube and one material. If no slot fits, nothing is consumed; tick has already
     * checked the same condition.
     */
    private void craftItem(class_1799 out) {
        allowInternalExtraction = true; // Open the gate for ourselves
        try {
            for (int i : OUTPUT_SLOTS) {
                class_1799 st = itemHandler.method_5438(i);
                if (st.method_7960()) {
                    itemHandler.method_5447(i, out.method_7972());
                    itemHandler.method_5434(TEST_TUBE_SLOT, 1); itemHandler.method_5434(MATERIAL_SLOT, 1);
                    return;
                }
                // Merging grows the existing stack in place instead of replacing it through
                // method_5447.
                if (isSameItem(st, out) && st.method_7947() + out.method_7947() <= st.method_7914()) {
                    st.method_7933(out.method_7947());
                    itemHandler.method_5434(TEST_TUBE_SLOT, 1); itemHandler.method_5434(MATERIAL_SLOT, 1);
                    return;
                }
            }
        } finally {
            allowInternalExtraction = false; // Close the gate
        }
    }

    /**
     * Uses the same fit rule as craftItem. For example, a one-item output fits onto 63 of the same
     * item with a maximum of 64 (63 + 1 ≤ 64), but not onto 64.
     */
    private boolean canInsertOutput(class_1799 out) {
        for (int i : OUTPUT_SLOTS) {
            class_1799 st = itemHandler.method_5438(i);
            if (st.method_7960()) return true;
            if (isSameItem(st, out) && st.method_7947() + out.method_7947() <= st.method_7914()) return true;
        }
        return false;
    }

    private boolean isSameItem(class_1799 a, class_1799 b) { return class_1799.method_31577(a, b); }

    /**
     * Queries recipes with the two input stacks. It relies on field_11863 being set, which holds
     * when called from tick.
     */
    private Optional<class_8786<DNAExtractorRecipe>> getCurrentRecipe() {
        return this.field_11863.method_8433().method_8132(ModRecipes.DNA_EXTRACTOR_RECIPE_TYPE.get(),
                new DNAExtractorRecipeInput(itemHandler.method_5438(TEST_TUBE_SLOT), itemHandler.method_5438(MATERIAL_SLOT)), this.field_11863);
    }

    /**
     * Amber draws a weighted random DNA item; any other matched material yields the recipe's fixed
     * output.
     */
    private class_1799 determineOutput(DNAExtractorRecipe r) {
        class_1799 m = itemHandler.method_5438(MATERIAL_SLOT);
        return m.method_31574(ModItems.MOSQUITO_IN_AMBER.get()) ? pickWeightedRandomDna(r) : r.output().method_7972();
    }

    /**
     * Collects the items in the DNA tag that the recipe weights above zero. It falls back to the
     * recipe output when the tag is absent or every weight is zero. For example, weights A=3 and
     * B=1 give a total of 4: a roll of 0 to 2 picks A (acc 3), and a roll of 3 picks B (acc 4).
     */
    private class_1799 pickWeightedRandomDna(DNAExtractorRecipe r) {
        class_2378<class_1792> reg = this.field_11863.method_30349().method_30530(class_7924.field_41197);
        Optional<class_6885.class_6888<class_1792>> tag = reg.method_40266(ModTags.Items.DNA);
        class_1799 fallback = r.output().method_7972(); if (tag.isEmpty()) return fallback;
        int total = 0; List<class_1792> items = new ArrayList<>(); List<Integer> weights = new ArrayList<>();
        for (var h : tag.get()) {
            int w = r.getWeightFor(h.comp_349());
            if (w > 0) { items.add(h.comp_349()); weights.add(w); total += w; }
        }
        if (total <= 0) return fallback;
        int roll = this.field_11863.field_9229.method_43048(total); int acc = 0;
        // The picked item keeps the recipe output's count, with a minimum of 1.
        for (int i = 0; i < items.size(); i++) { acc += weights.get(i); if (roll < acc) return new class_1799(items.get(i), Math.max(1, fallback.method_7947())); }
        return fallback;
    }

    private String signatureOf(class_1799 a, class_1799 b) { return stackSig(a) + "#" + stackSig(b); }
    /**
     * Each part is the registry id and count, with "empty" for an empty slot, joined by "#", so a
     * change in either count changes the signature.
     */
    private String stackSig(class_1799 s) { return s.method_7960() ? "empty" : class_7923.field_41178.method_10221(s.method_7909()) + "x" + s.method_7947(); }

    private void resetProgress() { this.progress = 0; this.maxProgress = DEFAULT_MAX_PROGRESS; }

    /**
     * Checks all six directions and asks each neighbour for the storage on the face touching this
     * block. A simulated receive caps the request at TRANSFER_RATE; the real receive then takes
     * only what the neighbour actually gave.
     */
    private void pullEnergyFromNeighbors() {
        for (class_2350 d : class_2350.values()) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10093(d));
            if (be instanceof ModEnergyUtil.EnergyProvider p) {
                ModEnergyStorage s = p.getEnergyStorage(d.method_10153());
                if (s != null && s.canExtract()) {
                    int ins = this.energyStorage.receiveEnergy(TRANSFER_RATE, true);
                    if (ins > 0) this.energyStorage.receiveEnergy(s.extractEnergy(ins, false), false);
                }
            }
        }
    }

    private void pushOutputsToHoppers() { for (int i : OUTPUT_SLOTS) pushSlotToHoppers(i); }

    /**
     * Offers a copy of the slot's stack to each adjacent container through the side facing this
     * block. At the first neighbour that takes any items, it writes back the remainder and stops,
     * so each slot feeds at most one neighbour per tick.
     */
    private void pushSlotToHoppers(int i) {
        class_1799 st = itemHandler.method_5438(i); if (st.method_7960()) return;
        for (class_2350 d : class_2350.values()) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10093(d));
            if (be instanceof class_1263 t) {
                class_1799 c = class_2614.method_11260(itemHandler, t, st.method_7972(), d.method_10153());
                if (c.method_7947() != st.method_7947()) { itemHandler.method_5447(i, c); method_5431(); return; }
            }
        }
    }

    /**
     * The initial chunk data carries the full saved NBT, including inventory, progress and energy,
     * so clients can show them.
     */
    public class_2487 method_16887(class_7225.class_7874 r) { return this.method_38244(r); }
    @Nullable public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
