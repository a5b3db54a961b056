/*
 * Keeps one large energy buffer and, on each server tick, fills it from every adjacent provider
 * whose buffer allows extraction. For each side it first simulates how much it could take, caps
 * that at half the surplus when the neighbour is another cell, then extracts that amount from the
 * source and receives what actually arrived. The buffer is the only state: it is saved under
 * "Energy", shown to the menu as stored and capacity, and every change marks the entity dirty and
 * syncs clients.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.welraria.jurassicrevived.block.entity.energy.ModEnergyUtil;
import net.welraria.jurassicrevived.screen.custom.PowerCellMenu;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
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
 * Power cell: a large energy buffer that both takes and gives. Each tick it pulls from its
 * neighbours (generators, other providers), and machines beside it pull from it. From another
 * power cell it only pulls while that cell holds more, so two cells even out instead of passing
 * the same energy back and forth.
 */
public class PowerCellBlockEntity extends class_2586 implements ExtendedMenuProvider, ModEnergyUtil.EnergyProvider {
    private static final int CAPACITY = 1000000;
    private static final int TRANSFER_RATE = 1000;

    private final class_3913 data;

    private final ModEnergyStorage energyStorage = new ModEnergyStorage(CAPACITY, TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            // The entity is marked dirty so the new level is saved, and on the server a flag-3
            // block update sends it to clients.
            PowerCellBlockEntity.this.method_5431();
            if (PowerCellBlockEntity.this.field_11863 != null && !PowerCellBlockEntity.this.field_11863.method_8608()) {
                PowerCellBlockEntity.this.field_11863.method_8413(PowerCellBlockEntity.this.method_11016(),
                        PowerCellBlockEntity.this.method_11010(), PowerCellBlockEntity.this.method_11010(), 3);
            }
        }
    };

    public PowerCellBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.POWER_CELL_BE.get(), pos, state);
        this.data = new class_3913() {
            // Index 0 is the stored energy and index 1 the capacity.
            public int method_17390(int i) { return switch (i) { case 0 -> energyStorage.getEnergyStored(); case 1 -> energyStorage.getMaxEnergyStored(); default -> 0; }; }
            // Only the stored amount can be written; index 1 always reflects the buffer's
            // capacity.
            public void method_17391(int i, int v) { if (i == 0) energyStorage.setEnergy(v); }
            public int method_17389() { return 2; }
        };
    }

    @Override public ModEnergyStorage getEnergyStorage(@Nullable class_2350 s) { return this.energyStorage; }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.power_cell"); }
    public void saveExtraData(class_2540 b) { b.method_10807(this.method_11016()); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new PowerCellMenu(i, p, this, this.data); }

    /**
     * Empty only when no energy is stored.
     */
    public boolean isEmptyForDrop() { return this.energyStorage.getEnergyStored() == 0; }

    public void tick(class_1937 l, class_2338 p, class_2680 s) {
        if (l.field_9236) return;
        // Each of the six sides is handled on its own, so several neighbours can feed the cell in
        // one tick.
        for (class_2350 d : class_2350.values()) {
            class_2586 be = l.method_8321(p.method_10093(d));
            if (be instanceof ModEnergyUtil.EnergyProvider provider) {
                // The neighbour's storage is asked for the face that looks back at this cell.
                ModEnergyStorage source = provider.getEnergyStorage(d.method_10153());
                // Skips sides with no storage, this cell's own buffer, and buffers that refuse
                // extraction, such as the machines.
                if (source == null || source == energyStorage || !source.canExtract()) continue;
                // A simulated receive: how much of one transfer this buffer still has room for.
                int want = energyStorage.receiveEnergy(TRANSFER_RATE, true);
                if (be instanceof PowerCellBlockEntity) {
                    // Between cells only half the difference moves, so both end up level.
                    want = Math.min(want, Math.max(0, (source.getEnergyStored() - energyStorage.getEnergyStored()) / 2));
                }
                // Example between cells: 10000 against 4000 gives (10000 - 4000) / 2 = 3000,
                // capped by want; 5001 against 4999 moves 1; equal or lower moves nothing. Only
                // what the source actually gives is received.
                if (want > 0) energyStorage.receiveEnergy(source.extractEnergy(want, false), false);
            }
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        nbt.method_10566("Energy", this.energyStorage.saveNBT());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        // Without an Energy key the buffer keeps the amount it was constructed with.
        if (nbt.method_10545("Energy")) this.energyStorage.loadNBT(nbt.method_10562("Energy"));
    }

    /**
     * Clients receive the full saved data, so the synced tag carries the stored energy.
     */
    public class_2487 method_16887(class_7225.class_7874 r) { return this.method_38244(r); }
    @Nullable public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
}
