package net.welraria.jurassicrevived.block.entity.energy;

import net.minecraft.class_2487;

/**
 * Energy buffer in FE with a capacity and a per-call transfer limit. receiveEnergy and extractEnergy
 * move at most maxReceive / maxExtract per call, never past the capacity or below zero, and with
 * simulate they only report what would move. Subclasses are told of every real change through
 * onEnergyChanged, which block entities use to save and resend their data.
 */
public abstract class ModEnergyStorage {
    protected int energy;
    protected final int capacity;
    protected final int maxReceive;
    protected final int maxExtract;

    public ModEnergyStorage(int capacity, int maxTransfer) {
        this(capacity, maxTransfer, maxTransfer);
    }

    public ModEnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    /**
     * Called after every change that really moved energy (never for simulations or zero moves).
     */
    public abstract void onEnergyChanged();

    /**
     * Takes in up to maxReceive (and the per-call limit), as much as fits; returns the amount
     * taken. For example, 300 free and a limit of 1000 gives 300 for a request of 500.
     */
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (!canReceive() || maxReceive <= 0) return 0;
        int received = Math.min(this.capacity - this.energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate && received > 0) {
            this.energy += received;
            onEnergyChanged();
        }
        return received;
    }

    /**
     * Gives out up to maxExtract (and the per-call limit), as much as is stored; returns the
     * amount given. Storages that refuse extraction give 0.
     */
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (!canExtract() || maxExtract <= 0) return 0;
        int extracted = Math.min(this.energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate && extracted > 0) {
            this.energy -= extracted;
            onEnergyChanged();
        }
        return extracted;
    }

    /**
     * The owner's own use: spends up to amount of the stored energy whatever canExtract and the
     * transfer limit say, so a machine that neighbours may not drain still pays for its work.
     * Returns the amount spent.
     */
    public int consumeEnergy(int amount) {
        int used = Math.min(this.energy, Math.max(0, amount));
        if (used > 0) {
            this.energy -= used;
            onEnergyChanged();
        }
        return used;
    }

    public int getEnergyStored() {
        return this.energy;
    }

    public int getMaxEnergyStored() {
        return this.capacity;
    }

    /**
     * Sets the stored energy directly, clamped to 0..capacity (loading and client sync).
     */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(this.capacity, energy));
    }

    public boolean canExtract() {
        return this.maxExtract > 0;
    }

    public boolean canReceive() {
        return this.maxReceive > 0;
    }

    /**
     * The stored energy under "Energy"; the capacity is fixed by the owner and not saved.
     */
    public class_2487 saveNBT() {
        class_2487 tag = new class_2487();
        tag.method_10569("Energy", this.energy);
        return tag;
    }

    public void loadNBT(class_2487 tag) {
        setEnergy(tag.method_10550("Energy"));
    }
}
