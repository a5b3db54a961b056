/*
 * Backs a menu for a tank block. It holds the tank's block entity and lays out 27 player inventory
 * slots and 9 hotbar slots, then two tank slots. It also keeps its own snapshot of the tank's
 * fluid. When the menu opens (method_34252) and on each method_7623 call, the snapshot is
 * refreshed from the block entity and sent through ModPackets.sendTankSync to each server player
 * whose field_7512 is this menu. setFluid replaces the snapshot and getFluid returns it.
 * Shift-click moves in method_7601 go between the player slots (indices 0–35) and the tank slots
 * (36–37).
 */
package net.welraria.jurassicrevived.screen.custom;

import dev.architectury.fluid.FluidStack;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.platform.Services;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

public class TankMenu extends class_1703 {
    public final TankBlockEntity blockEntity;
    private final class_1937 level;
    /**
     * Starts empty, so getFluid has a non-null stack before any sync or block entity read, as long
     * as setFluid is not given null.
     */
    private FluidStack fluidStack = FluidStack.empty();

    public TankMenu(int pContainerId, class_1661 inv, class_2540 extraData) {
        // Reads a block position from extraData with method_10811 and resolves it to the block
        // entity at that position in the player's level, then continues in the main constructor.
        this(pContainerId, inv, inv.field_7546.method_37908().method_8321(extraData.method_10811()));
    }

    public TankMenu(int pContainerId, class_1661 inv, class_2586 blockEntity) {
        super(ModMenuTypes.TANK_MENU.get(), pContainerId);
        // The cast throws ClassCastException if a block entity of another type is passed.
        this.blockEntity = ((TankBlockEntity) blockEntity);
        this.level = inv.field_7546.method_37908();

        if (this.blockEntity != null) {
            // A copy, so the snapshot stays separate from the block entity's stack for the
            // comparison in method_7623.
            this.fluidStack = this.blockEntity.getFluid().copy();
        }

        // This order fixes the slot indices: inventory 0–26, hotbar 27–35, then tank slots 36 and
        // 37, which the index constants used by method_7601 depend on.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Tank slot 0 only accepts stacks that Services.ITEM_FLUID reports as fluid handlers.
        this.method_7621(new class_1735(this.blockEntity.itemHandler, 0, 44, 34) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return Services.ITEM_FLUID.isFluidHandler(stack);
            }
        });
        // Tank slot 1 rejects every stack in method_7680, so players cannot put items into it.
        this.method_7621(new class_1735(this.blockEntity.itemHandler, 1, 116, 34) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        // A data slot that always reports 0 and discards any value written to it.
        this.method_17362(new class_3915() {
            @Override
            public int method_17407() {
                return 0;
            }

            @Override
            public void method_17404(int pValue) {
            }
        });
    }

    public void setFluid(FluidStack stack) {
        this.fluidStack = stack;
    }

    public FluidStack getFluid() {
        return this.fluidStack;
    }

    public void syncFluidToPlayers() {
        if (level == null || level.method_8608()) {
            return;
        }

        for (var p : level.method_18456()) {
            // Only players whose open menu is this same instance (an identity check) and who are
            // class_3222 instances get the packet; other players in the level are skipped.
            if (p.field_7512 == this && p instanceof class_3222 serverPlayer) {
                ModPackets.sendTankSync(serverPlayer, this.fluidStack);
            }
        }
    }

    @Override
    public void method_34252() {
        super.method_34252();

        // ensure empty tank is explicitly synced on initial open
        if (blockEntity != null) {
            // The snapshot is refreshed and sent even when unchanged, unlike in method_7623.
            this.fluidStack = blockEntity.getFluid().copy();
        }
        syncFluidToPlayers();
    }

    @Override
    public void method_7623() {
        super.method_7623();

        if (blockEntity != null) {
            FluidStack current = blockEntity.getFluid();
            // Compares against the stored snapshot, so one copy and one send happen per change
            // rather than on every call.
            if (!current.equals(this.fluidStack)) {
                this.fluidStack = current.copy();
                syncFluidToPlayers();
            }
        }
    }

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    /**
     * 9 columns by 3 rows gives 27 slots; with the hotbar, VANILLA_SLOT_COUNT is 36, so the tank
     * slots start at index 36.
     */
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    // THIS YOU HAVE TO DEFINE!
    private static final int TE_INVENTORY_SLOT_COUNT = 2;  // must be the number of slots you have!

    /**
     * Example: shift-clicking index 5 tries to merge into tank slots 36 and 37 (end 38 exclusive);
     * index 37 merges into 0–35; an index of 38 or more returns the empty stack. Returns the
     * pre-move copy when a merge succeeded, otherwise the empty stack.
     */
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        class_1735 sourceSlot = this.field_7761.get(pIndex);
        if (sourceSlot == null || !sourceSlot.method_7681())
            return class_1799.field_8037;  //EMPTY_ITEM
        class_1799 sourceStack = sourceSlot.method_7677();
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!this.method_7616(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX
                            + TE_INVENTORY_SLOT_COUNT, false)) {
                return class_1799.field_8037;  // EMPTY_ITEM
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!this.method_7616(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX
                    + VANILLA_SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }
        // If stack size == 0 (the entire stack was moved) clear the slot
        if (sourceStack.method_7960()) {
            sourceSlot.method_7673(class_1799.field_8037);
        } else {
            sourceSlot.method_7668();
        }
        sourceSlot.method_7667(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean method_7597(class_1657 pPlayer) {
        // Delegates to method_17695 with the tank's level and position and ModBlocks.TANK as the
        // required block.
        return method_17695(class_3914.method_17392(this.level, this.blockEntity.method_11016()),
                pPlayer, ModBlocks.TANK.get());
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // The inventory index l + i * 9 + 9 skips indices 0–8, which the hotbar uses; for
                // example, row 1, column 2 gives index 20 at x 44, y 102.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // Hotbar indices 0–8 sit in one row at y 142, below the last inventory row at y 120.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
