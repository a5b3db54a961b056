/*
 * Converts coal or charcoal into stored energy each server tick, with no recipe lookup. tick
 * lights one item from the single slot once the previous burn is over, then adds perTick to the
 * buffer through setEnergy on each burning tick and updates LIT to match. burnTime and maxBurnTime
 * reach the menu through data and are saved beside the slot and the buffer. Every change to the
 * slot or the buffer goes through markChangedAndSync, which marks the entity dirty and sends a
 * block update.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import net.welraria.jurassicrevived.block.custom.GeneratorBlock;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyUtil;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.screen.custom.GeneratorMenu;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Generator: burns coal or charcoal from its one fuel slot and turns it into energy at
 * JRConfig.fePerSecond (1000 FE a second, 50 a tick). One coal burns 1600 ticks, as in a furnace.
 * Fuel is only lit while the buffer has room, and LIT shows while it burns. Neighbours pull the
 * energy out: the buffer allows extraction and refuses to be filled from outside.
 */
public class GeneratorBlockEntity extends class_2586 implements ExtendedMenuProvider, ModEnergyUtil.EnergyProvider {
    private static final int FUEL_SLOT = 0;
    private static final int BURN_TICKS_PER_COAL = 1600;
    private static final int CAPACITY = 64000;
    private static final int TRANSFER_RATE = 1000;

    public final class_1277 itemHandler = new class_1277(1) {
        @Override
        public void method_5431() {
            super.method_5431();
            GeneratorBlockEntity.this.markChangedAndSync();
        }

        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Hoppers and other automation can insert only coal or charcoal.
            return isFuel(stack);
        }
    };

    private final class_3913 data;
    private int burnTime = 0;
    private int maxBurnTime = 0;

    private final ModEnergyStorage energyStorage = new ModEnergyStorage(CAPACITY, 0, TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            GeneratorBlockEntity.this.markChangedAndSync();
        }
    };

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.GENERATOR_BE.get(), pos, state);
        this.data = new class_3913() {
            // Index 0 is the burn time left and index 1 the burn time of the current fuel.
            public int method_17390(int i) { return switch (i) { case 0 -> burnTime; case 1 -> maxBurnTime; default -> 0; }; }
            public void method_17391(int i, int v) { switch (i) { case 0 -> burnTime = v; case 1 -> maxBurnTime = v; } }
            public int method_17389() { return 2; }
        };
    }

    /**
     * The fuels a generator burns: coal and charcoal.
     */
    public static boolean isFuel(class_1799 stack) {
        return stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665);
    }

    private static int energyPerTick() {
        // Integer division per tick: 1000 gives 50, 30 gives 1 (the remainder is lost), and
        // anything under 20 or negative gives 0, which stops any new fuel from lighting.
        return Math.max(0, JRConfigManager.get().fePerSecond / 20);
    }

    @Override public ModEnergyStorage getEnergyStorage(@Nullable class_2350 s) { return this.energyStorage; }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.generator"); }
    public void saveExtraData(class_2540 b) { b.method_10807(this.method_11016()); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new GeneratorMenu(i, p, this, this.data); }

    /**
     * Empty only with no fuel, no fire and no stored energy.
     */
    public boolean isEmptyForDrop() { return this.itemHandler.method_5442() && this.burnTime == 0 && this.energyStorage.getEnergyStored() == 0; }

    public boolean isBurning() { return this.burnTime > 0; }

    public void tick(class_1937 l, class_2338 p, class_2680 s) {
        // The client copy only shows synced state and never burns fuel.
        if (l.field_9236) return;
        int perTick = energyPerTick();
        // Room for one tick's output is needed, e.g. stored 63960 plus 50 is 64010, over 64000, so
        // no new item lights.
        boolean hasRoom = energyStorage.getEnergyStored() + perTick <= energyStorage.getMaxEnergyStored();
        // A new fuel item is lit only when the last one is spent and its energy would fit.
        if (burnTime <= 0 && hasRoom && perTick > 0 && isFuel(itemHandler.method_5438(FUEL_SLOT))) {
            // The item is removed the moment it lights; from then on burnTime stands for what is
            // left of it.
            itemHandler.method_5434(FUEL_SLOT, 1);
            burnTime = maxBurnTime = BURN_TICKS_PER_COAL;
        }
        if (burnTime > 0) {
            burnTime--;
            // Generation bypasses the "no receive from outside" rule of the buffer.
            energyStorage.setEnergy(energyStorage.getEnergyStored() + perTick);
            // This runs on every burning tick, so each such tick sends a block update.
            markChangedAndSync();
            // Both data values read 0 between fuel items, not just the time left.
            if (burnTime == 0) maxBurnTime = 0;
        }
        boolean lit = burnTime > 0;
        // The property check allows a block state without LIT, and the world is written only when
        // the value actually changes.
        if (s.method_28498(GeneratorBlock.LIT) && s.method_11654(GeneratorBlock.LIT) != lit) {
            l.method_8501(p, s.method_11657(GeneratorBlock.LIT, lit));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        class_2499 list = new class_2499();
        class_1799 fuel = itemHandler.method_5438(FUEL_SLOT);
        // An empty slot saves an empty list, which load reads back as a cleared slot.
        if (!fuel.method_7960()) {
            class_2487 t = new class_2487(); t.method_10567("Slot", (byte) FUEL_SLOT);
            list.add(fuel.method_57376(reg, t));
        }
        nbt.method_10566("Inventory", list);
        nbt.method_10569("Burn", burnTime);
        nbt.method_10569("MaxBurn", maxBurnTime);
        nbt.method_10566("Energy", this.energyStorage.saveNBT());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        itemHandler.method_5448();
        class_2499 list = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < list.size(); i++) {
            // The & 255 reads the byte as unsigned; any slot index past the single fuel slot is
            // ignored.
            class_2487 t = list.method_10602(i); int slot = t.method_10571("Slot") & 255;
            if (slot < itemHandler.method_5439()) itemHandler.method_5447(slot, class_1799.method_57359(reg, t));
        }
        // Missing keys read as 0, which means not burning.
        burnTime = nbt.method_10550("Burn");
        maxBurnTime = nbt.method_10550("MaxBurn");
        // Without an Energy key the buffer keeps the amount it was constructed with.
        if (nbt.method_10545("Energy")) this.energyStorage.loadNBT(nbt.method_10562("Energy"));
    }

    private void markChangedAndSync() {
        this.method_5431();
        // Flag 3 both notifies neighbours and sends the change to clients, which happens only from
        // the server.
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * The update tag and packet carry the full saved data: fuel, burn times and energy.
     */
    public class_2487 method_16887(class_7225.class_7874 r) { return this.method_38244(r); }
    @Nullable public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
