package net.welraria.jurassicrevived.screen.custom;

import net.welraria.jurassicrevived.block.entity.custom.IncubatorBlockEntity;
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
 * Menu indices: 0-26 main inventory, 27-35 hotbar, 36-37 machine. Machine slot 0 takes an egg that
 * an incubator recipe accepts, and slot 1 holds the incubated egg, output only.
 */
public class IncubatorMenu extends class_1703 {

    public final IncubatorBlockEntity blockEntity;
    public final class_1937 level;
    public final class_3913 data;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    /**
     * Must equal the number of machine slots added in the constructor, or shift-click ranges
     * shift.
     */
    private static final int TE_INVENTORY_SLOT_COUNT = 2;

    /**
     * The block position is read from the buffer to find the block entity. The 2-value data starts
     * empty and is filled by sync.
     */
    public IncubatorMenu(int containerId, class_1661 inventory, class_2540 extraData) {
        this(containerId, inventory, inventory.field_7546.method_37908().method_8321(extraData.method_10811()), new class_3919(2));
    }

    public IncubatorMenu(int containerId, class_1661 inventory, class_2586 entity, class_3913 data) {
        super(ModMenuTypes.INCUBATOR_MENU.get(), containerId);
        // Throws if the entity at that position is not a IncubatorBlockEntity.
        this.blockEntity = ((IncubatorBlockEntity) entity);
        this.level = inventory.field_7546.method_37908();
        this.data = data;

        // Adding order fixes the menu indices that method_7601 relies on.
        addPlayerInventory(inventory);
        addPlayerHotbar(inventory);

        // The block entity's inventory decides what an incubator recipe accepts.
        this.method_7621(new class_1735(blockEntity.itemHandler, 0, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return blockEntity.itemHandler.method_5437(0, stack);
            }
        });

        // The output slot rejects all insertion; the egg can only be taken out.
        this.method_7621(new class_1735(blockEntity.itemHandler, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        // Value 0 is progress and value 1 is max progress. Both must be registered here to reach
        // the client.
        this.method_17360(data);
    }

    public boolean isCrafting() {
        return data.method_17390(0) > 0;
    }

    /**
     * Arrow width in pixels, rounded down. For example, 150 of 200 gives 150 * 24 / 200 = 18
     * pixels. Returns 0 when either value is 0.
     */
    public int getScaledArrowProgress() {
        int progress = data.method_17390(0);
        int maxProgress = data.method_17390(1);
        int arrowPixelSize = 24;

        return maxProgress != 0 && progress != 0 ? progress * arrowPixelSize / maxProgress : 0;
    }

    /**
     * Shift-click. Player slots go only to the input 36, and machine slots 36-37 go back to player
     * slots 0-35. Returning empty ends the caller's repeat loop.
     */
    @Override
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        class_1735 sourceSlot = field_7761.get(pIndex);
        if (sourceSlot == null || !sourceSlot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 sourceStack = sourceSlot.method_7677();
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // Only the input slot accepts items from the player inventory
            int teInputStart = TE_INVENTORY_FIRST_SLOT_INDEX;
            // The end index is exclusive, so the output 37 is never filled from here.
            int teInputEndExclusive = TE_INVENTORY_FIRST_SLOT_INDEX + 1;
            if (!method_7616(sourceStack, teInputStart, teInputEndExclusive, false)) {
                return class_1799.field_8037;
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            if (!method_7616(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }

        // A fully moved stack is replaced with the empty stack. Otherwise the slot is marked
        // changed.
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
        return method_17695(class_3914.method_17392(level, blockEntity.method_11016()),
                player, blockEntity.method_11010().method_26204());
    }

    public void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; i++) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; l++) {
                // The offset of 9 skips hotbar indices 0-8.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9,
                        8 + l * 18, 84 + i * 18));
            }
        }
    }

    public void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; i++) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
