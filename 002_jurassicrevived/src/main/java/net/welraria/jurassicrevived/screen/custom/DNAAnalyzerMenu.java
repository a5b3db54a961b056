package net.welraria.jurassicrevived.screen.custom;

import net.welraria.jurassicrevived.block.entity.custom.DNAAnalyzerBlockEntity;
import net.welraria.jurassicrevived.item.ModItems;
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

public class DNAAnalyzerMenu extends class_1703 {
    public final DNAAnalyzerBlockEntity blockEntity;
    public final class_1937 level;
    public final class_3913 data;

    public DNAAnalyzerMenu(int containerId, class_1661 inventory, class_2540 data) {
        // Reads the block position from the buffer and looks up the block entity there. The
        // two-value data holder is filled by syncing after method_17360 registers it.
        this(containerId, inventory, inventory.field_7546.method_37908().method_8321(data.method_10811()), new class_3919(2));
    }

    public DNAAnalyzerMenu(int containerId, class_1661 inventory, class_2586 entity, class_3913 data) {
        super(ModMenuTypes.DNA_ANALYZER_MENU.get(), containerId);
        // The entity at that position must be a DNAAnalyzerBlockEntity, or this cast throws.
        this.blockEntity = ((DNAAnalyzerBlockEntity) entity);
        this.level = inventory.field_7546.method_37908();
        this.data = data;

        // Inventory rows are added before the hotbar, so menu slots 0-26 show player slots 9-35
        // and menu slots 27-35 show hotbar slots 0-8. The block's slots follow at 36-38, and the
        // constants below rely on that count.
        addPlayerInventory(inventory);
        addPlayerHotbar(inventory);

        this.method_7621(new class_1735(blockEntity.itemHandler, 0, 57, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == ModItems.TEST_TUBE.get();
            }
        });
        this.method_7621(new class_1735(blockEntity.itemHandler, 1, 80, 7) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == ModItems.FROG_MATERIAL.get();
            }
        });
        this.method_7621(new class_1735(blockEntity.itemHandler, 2, 80, 63) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // The output slot rejects every insert, so only the machine fills it.
                return false;
            }
        });

        // Registers both data values (progress, max progress) so they sync to the client.
        method_17360(data);
    }

    public boolean isCrafting() {
        return data.method_17390(0) > 0;
    }

    public int getScaledArrowProgress() {
        int progress = this.data.method_17390(0);
        int maxProgress = this.data.method_17390(1);
        int arrowPixelSize = 16;

        // Both zero checks avoid division by zero. For example, progress 30 and max 120 give 30 *
        // 16 / 120 = 4 pixels.
        return maxProgress != 0 && progress != 0 ? progress * arrowPixelSize / maxProgress : 0;
    }

    // must assign a slot number to each of the slots used by the GUI.
    // For this container, we can see both the tile inventory's slots as well as the player inventory slots and the hotbar.
    // Each time we add a Slot to the container, it automatically increases the slotIndex, which means
    //  0 - 8 = hotbar slots (which will map to the InventoryPlayer slot numbers 0 - 8)
    //  9 - 35 = player inventory slots (which map to the InventoryPlayer slot numbers 9 - 35)
    //  36 - 38 = TileInventory slots, which map to our TileEntity slot numbers 0 - 2)
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    private static final int TE_INVENTORY_SLOT_COUNT = 3;  // must be the number of slots you have!

    @Override
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        class_1735 sourceSlot = field_7761.get(pIndex);
        // An empty or missing slot has nothing to move, so this returns empty.
        if (sourceSlot == null || !sourceSlot.method_7681()) return class_1799.field_8037;
        class_1799 sourceStack = sourceSlot.method_7677();
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            int teInputStart = TE_INVENTORY_FIRST_SLOT_INDEX;
            // With the first block slot at 36, this covers inputs 36 and 37 only; output 38 is
            // left out.
            int teInputEndExclusive = TE_INVENTORY_FIRST_SLOT_INDEX + 2; // Exclusive, don't put in output slot

            if (!method_7616(sourceStack, teInputStart, teInputEndExclusive, false)) {
                return class_1799.field_8037;
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!method_7616(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }
        // If the entire stack was moved, clear the slot
        if (sourceStack.method_7960()) {
            sourceSlot.method_7673(class_1799.field_8037);
        } else {
            // Marks the slot changed, since merging may have shrunk the stack in place.
            sourceSlot.method_7668();
        }
        sourceSlot.method_7667(playerIn, sourceStack);
        // Returns the stack as it was before the move; a non-empty result means something moved.
        return copyOfSourceStack;
    }

    @Override
    public boolean method_7597(class_1657 pPlayer) {
        // Fails once the player is out of range or the block at that position has changed.
        return method_17695(class_3914.method_17392(level, blockEntity.method_11016()),
                pPlayer, blockEntity.method_11010().method_26204());
    }

    public void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // For example, row 1, column 2 maps to player slot 20, drawn at (44, 102).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    public void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

}
