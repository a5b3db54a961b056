package net.welraria.jurassicrevived.screen.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.custom.CrateBlockEntity;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3914;
import net.minecraft.class_3917;

/**
 * Menu for both crates. The crate's slots come first, in rows of nine as in a chest (a 27-slot crate
 * has 3 rows), then the player inventory and hotbar below them. The iron crate opens as
 * IRON_CRATE_MENU and every other crate as WOOD_CRATE_MENU; both show the same screen.
 */
public class CrateMenu extends class_1703 {
    public final CrateBlockEntity blockEntity;
    public final class_1937 level;
    private final int rows;

    public CrateMenu(int pContainerId, class_1661 inv, class_2540 extraData) {
        // The block position is read from the buffer. It must hold a CrateBlockEntity or the cast
        // in the other constructor fails.
        this(pContainerId, inv, inv.field_7546.method_37908().method_8321(extraData.method_10811()));
    }

    public CrateMenu(int pContainerId, class_1661 inv, class_2586 entity) {
        super(menuTypeFor(entity), pContainerId);
        this.blockEntity = ((CrateBlockEntity) entity);
        this.level = inv.field_7546.method_37908();
        // A partly filled last row still gets its own row, e.g. 30 slots give 4 rows.
        this.rows = (blockEntity.getSlots() + 8) / 9;

        // Counts the player in, so the crate can animate its lid; method_7595 counts them out.
        blockEntity.itemHandler.method_5435(inv.field_7546);

        // Crate slots: menu indices 0 to slots-1, row by row from y 18.
        for (int i = 0; i < blockEntity.getSlots(); i++) {
            this.method_7621(new class_1735(blockEntity.itemHandler, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
    }

    private static class_3917<CrateMenu> menuTypeFor(class_2586 entity) {
        return entity.method_11010().method_27852(ModBlocks.IRON_CRATE.get())
                ? ModMenuTypes.IRON_CRATE_MENU.get() : ModMenuTypes.WOOD_CRATE_MENU.get();
    }

    public int getRows() {
        return rows;
    }

    /**
     * The y of the first player inventory row: 13 pixels under the crate's last row plus the label.
     * With 3 rows this is 85, as in the chest container texture.
     */
    public int getPlayerInventoryY() {
        return 31 + rows * 18;
    }

    /**
     * Shift-click moves crate stacks into the player's slots (filling the hotbar last) and player
     * stacks into the crate.
     */
    @Override
    public class_1799 method_7601(class_1657 playerIn, int pIndex) {
        class_1735 sourceSlot = field_7761.get(pIndex);
        if (sourceSlot == null || !sourceSlot.method_7681()) return class_1799.field_8037;
        class_1799 sourceStack = sourceSlot.method_7677();
        class_1799 copyOfSourceStack = sourceStack.method_7972();

        int crateSlots = blockEntity.getSlots();
        if (pIndex < crateSlots) {
            // A crate slot: into the player's slots, from the last (hotbar end) backwards.
            if (!method_7616(sourceStack, crateSlots, field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (pIndex < field_7761.size()) {
            // A player slot: into the crate.
            if (!method_7616(sourceStack, 0, crateSlots, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }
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
        return method_17695(class_3914.method_17392(level, blockEntity.method_11016()),
                pPlayer, blockEntity.method_11010().method_26204());
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        blockEntity.itemHandler.method_5432(player);
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, getPlayerInventoryY() + i * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        // The hotbar sits 58 pixels under the first inventory row, as in the machine menus.
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, getPlayerInventoryY() + 58));
        }
    }
}
