/*
 * Builds the embryo calcification machine's container screen. The player's 36 slots come first,
 * then three machine slots from the block entity's item handler: a syringe input, an input that
 * accepts one specific item, and an output. Two synced integers give progress for a 24-pixel
 * arrow. The buffer constructor resolves the block entity from a block position and starts with a
 * blank two-value container. Shift-click moves player stacks into the two inputs, or machine
 * stacks back into the player inventory.
 */
package net.welraria.jurassicrevived.screen.custom;

import net.welraria.jurassicrevived.block.entity.custom.EmbryoCalcificationMachineBlockEntity;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3913;
import net.minecraft.class_3914;
import net.minecraft.class_3919;

public class EmbryoCalcificationMachineMenu extends class_1703 {
    public final EmbryoCalcificationMachineBlockEntity blockEntity;
    public final class_1937 level;
    public final class_3913 data;
    /**
     * Menu slot layout: 0-26 are the main inventory, 27-35 the hotbar and 36-38 the machine slots.
     */
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT =
            PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    private static final int TE_INVENTORY_SLOT_COUNT = 3;
    public EmbryoCalcificationMachineMenu(int pContainerId, class_1661 inv, class_2540 extraData) {
        // Expects an EmbryoCalcificationMachineBlockEntity at the position from the buffer. The
        // progress values start at 0 until synced values arrive.
        this(pContainerId, inv, inv.field_7546.method_37908().method_8321(extraData.method_10811()),
                new class_3919(2)
        );
    }

    public EmbryoCalcificationMachineMenu(int pContainerId, class_1661 inv, class_2586 entity, class_3913 data) {
        super(ModMenuTypes.EMBRYO_CALCIFICATION_MACHINE_MENU.get(), pContainerId);
        this.blockEntity = ((EmbryoCalcificationMachineBlockEntity) entity);
        this.level = inv.field_7546.method_37908();
        this.data = data;

        // Adding the player slots first puts the machine slots at 36-38, which the shift-click
        // ranges rely on.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Machine slot 0 accepts any item in the syringes tag.
        this.method_7621(new class_1735(blockEntity.itemHandler, 0, 39, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31573(ModTags.Items.SYRINGES);
            }
        });
        // Machine slot 1 accepts exactly one item type, compared by item rather than by tag.
        this.method_7621(new class_1735(blockEntity.itemHandler, 1, 57, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(class_1802.field_8803);
            }
        });
        // Machine slot 2 refuses inserts, so players can only take from it.
        this.method_7621(new class_1735(blockEntity.itemHandler, 2, 103, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        // Registers the two progress values for syncing to the client.
        method_17360(data);
    }

    public boolean isCrafting() {
        // Current progress sits at index 0, so a positive value means work is under way.
        return data.method_17390(0) > 0;
    }

    public int getScaledArrowProgress() {
        int progress = this.data.method_17390(0);
        int maxProgress = this.data.method_17390(1);  // Max Progress
        int arrowPixelSize = 24;    // Width of the arrow in pixels

        // Scales progress to 24 pixels: progress 20 of max 80 gives 20*24/80 = 6. Zero progress or
        // a zero max returns 0.
        return maxProgress != 0 && progress != 0 ? progress * arrowPixelSize / maxProgress : 0;
    };

    @Override
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        // Shift-click handler: it returns a copy of the pre-move stack after a move, or the empty
        // stack when no move happened.
        class_1735 sourceSlot = field_7761.get(pIndex);
        if (sourceSlot == null || !sourceSlot.method_7681()) return class_1799.field_8037;
        class_1799 sourceStack = sourceSlot.method_7677();
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the two input slots
            int teInputStart = TE_INVENTORY_FIRST_SLOT_INDEX;
            // Only menu indices 36 and 37 are targets, so the output at 38 is never filled by
            // shift-click. Each slot's item check decides where a stack can go.
            int teInputEndExclusive = TE_INVENTORY_FIRST_SLOT_INDEX + 2;
            if (!method_7616(sourceStack, teInputStart, teInputEndExclusive, false)) {
                return class_1799.field_8037;  // nothing could be merged
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!method_7616(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else {
            // Indices past 38 are not handled and move nothing.
            return class_1799.field_8037;
        }
        // A slot drained by the merge is reset to the empty stack; otherwise it is marked changed
        // to keep the reduced count.
        if (sourceStack.method_7960()) {
            sourceSlot.method_7673(class_1799.field_8037);
        } else {
            sourceSlot.method_7668();
        }
        // Runs the slot's take callback with whatever remains of the source stack.
        sourceSlot.method_7667(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean method_7597(class_1657 pPlayer) {
        // Valid only while the block at the entity's position still matches and the player stays
        // within range.
        return method_17695(class_3914.method_17392(level, blockEntity.method_11016()),
                pPlayer, blockEntity.method_11010().method_26204());
    }

    public void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // Maps rows to player inventory indices 9-35. For example, row 2, column 0 is
                // index 27, drawn at 8,120.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    public void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // Hotbar indices 0-8 go in one row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
