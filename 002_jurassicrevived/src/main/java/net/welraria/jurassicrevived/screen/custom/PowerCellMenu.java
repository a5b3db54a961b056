/*
 * Builds the menu shown for a power cell: the player's inventory and hotbar as slots, plus two
 * synced integers the screen reads through getEnergy and getMaxEnergy. The buffer constructor
 * resolves the block entity from a position in the player's level and starts with an empty
 * two-value holder. The other constructor receives the entity and data directly. Both add the 27
 * inventory slots before the 9 hotbar slots, the order that the shift-click index ranges rely on.
 */
package net.welraria.jurassicrevived.screen.custom;

import net.welraria.jurassicrevived.block.entity.custom.PowerCellBlockEntity;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3913;
import net.minecraft.class_3914;
import net.minecraft.class_3919;

/**
 * Menu for the power cell. It has no block slots, only the player's: 0-26 main inventory and
 * 27-35 hotbar. The data holds the stored energy (index 0) and the capacity (index 1).
 */
public class PowerCellMenu extends class_1703 {

    public final PowerCellBlockEntity blockEntity;
    public final class_1937 level;
    public final class_3913 data;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    /**
     * 9 x 3 = 27 main-inventory slots; with the hotbar, VANILLA_SLOT_COUNT is 36.
     */
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;

    public PowerCellMenu(int containerId, class_1661 inventory, class_2540 extraData) {
        // The two-value holder starts at zero, so both values read 0 until the first sync arrives.
        this(containerId, inventory, inventory.field_7546.method_37908().method_8321(extraData.method_10811()), new class_3919(2));
    }

    public PowerCellMenu(int containerId, class_1661 inventory, class_2586 entity, class_3913 data) {
        super(ModMenuTypes.POWER_CELL_MENU.get(), containerId);
        // Throws if the entity at that position is not a PowerCellBlockEntity.
        this.blockEntity = ((PowerCellBlockEntity) entity);
        this.level = inventory.field_7546.method_37908();
        this.data = data;

        addPlayerInventory(inventory);
        addPlayerHotbar(inventory);

        // Value 0 is the stored energy and value 1 the capacity. Both must be registered here to
        // reach the client.
        this.method_17360(data);
    }

    /**
     * Reads whatever value 0 last held on this side.
     */
    public int getEnergy() {
        return data.method_17390(0);
    }

    public int getMaxEnergy() {
        return data.method_17390(1);
    }

    /**
     * Shift-click moves a stack between the main inventory (0-26) and the hotbar (27-35), as there
     * are no block slots.
     */
    @Override
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        class_1735 sourceSlot = field_7761.get(pIndex);
        if (sourceSlot == null || !sourceSlot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 sourceStack = sourceSlot.method_7677();
        // The merge below shrinks sourceStack in place, so this copy keeps the stack as it was
        // before the move and is what the caller gets back.
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        // hotbarStart is 27. Example: index 5 tries hotbar slots 27-35, index 30 tries 0-26, and
        // an index of 36 or more moves nothing.
        int hotbarStart = VANILLA_FIRST_SLOT_INDEX + PLAYER_INVENTORY_SLOT_COUNT;
        if (pIndex < hotbarStart) {
            if (!method_7616(sourceStack, hotbarStart, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            if (!method_7616(sourceStack, VANILLA_FIRST_SLOT_INDEX, hotbarStart, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }

        // An emptied slot is set to the empty stack; otherwise the slot is only marked changed,
        // since its stack was shrunk in place.
        if (sourceStack.method_7960()) {
            sourceSlot.method_7673(class_1799.field_8037);
        } else {
            sourceSlot.method_7668();
        }
        sourceSlot.method_7667(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The check uses the block entity's position and its block, so the menu closes once that
        // block is gone or replaced.
        return method_17695(class_3914.method_17392(level, blockEntity.method_11016()),
                player, blockEntity.method_11010().method_26204());
    }

    public void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; i++) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; l++) {
                // Container index l + i * 9 + 9 skips the hotbar's 0-8. Example: row 1, column 2
                // gives index 20, drawn at (44, 102).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9,
                        8 + l * 18, 84 + i * 18));
            }
        }
    }

    public void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; i++) {
            // Hotbar slots use container indexes 0-8, drawn in one row at y 142 below the three
            // inventory rows.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
