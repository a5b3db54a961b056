package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.screen.custom.CrateMenu;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Crate: plain storage with the slot count its block gives (wood and iron crates share this
 * class). Players who open it are counted, and the count is sent as block event 1 so clients can
 * animate the lid as on a chest. The comparator reads how full it is.
 */
public class CrateBlockEntity extends class_2586 implements ExtendedMenuProvider {
    private static final int OPEN_EVENT = 1;

    public final class_1277 itemHandler;
    private final int slots;
    private int openCount = 0;

    public CrateBlockEntity(class_2338 pos, class_2680 state, int slots) {
        super(ModBlockEntities.CRATE_BE.get(), pos, state);
        this.slots = slots;
        this.itemHandler = new class_1277(slots) {
            @Override
            public void method_5431() {
                super.method_5431();
                CrateBlockEntity.this.method_5431();
            }

            @Override
            public void method_5435(class_1657 player) {
                changeOpenCount(1);
            }

            @Override
            public void method_5432(class_1657 player) {
                changeOpenCount(-1);
            }
        };
    }

    public int getSlots() {
        return slots;
    }

    private void changeOpenCount(int delta) {
        openCount = Math.max(0, openCount + delta);
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8427(this.method_11016(), this.method_11010().method_26204(), OPEN_EVENT, openCount);
        }
    }

    /**
     * Block event 1 carries the number of players who have the crate open.
     */
    @Override
    public boolean method_11004(int id, int param) {
        if (id == OPEN_EVENT) {
            this.openCount = param;
            return true;
        }
        return super.method_11004(id, param);
    }

    /**
     * Comparator output as for vanilla containers: 0 when empty, otherwise 1 to 15 by how full
     * the slots are on average (each slot counted against its stack limit).
     */
    public int redstoneSignal() {
        float fullness = 0.0f;
        boolean any = false;
        for (int i = 0; i < itemHandler.method_5439(); i++) {
            class_1799 st = itemHandler.method_5438(i);
            if (!st.method_7960()) {
                fullness += (float) st.method_7947() / (float) itemHandler.method_58350(st);
                any = true;
            }
        }
        if (!any) return 0;
        return 1 + (int) (fullness / (float) itemHandler.method_5439() * 14.0f);
    }

    public class_2561 method_5476() { return class_2561.method_43471(this.method_11010().method_26204().method_9539()); }
    public void saveExtraData(class_2540 b) { b.method_10807(this.method_11016()); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new CrateMenu(i, p, this); }

    public boolean isEmptyForDrop() { return this.itemHandler.method_5442(); }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        class_2499 list = new class_2499();
        for (int i = 0; i < itemHandler.method_5439(); i++) {
            class_1799 st = itemHandler.method_5438(i);
            if (!st.method_7960()) {
                class_2487 t = new class_2487(); t.method_10567("Slot", (byte) i);
                list.add(st.method_57376(reg, t));
            }
        }
        nbt.method_10566("Inventory", list);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        itemHandler.method_5448();
        class_2499 list = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 t = list.method_10602(i); int slot = t.method_10571("Slot") & 255;
            if (slot < itemHandler.method_5439()) itemHandler.method_5447(slot, class_1799.method_57359(reg, t));
        }
    }
}
