// Stand-in for net.minecraft.screen.PlayerScreenHandler (Minecraft 1.21.1, intermediary class_1723), written for running this project here.
package net.minecraft;

/**
 * PlayerScreenHandler: the player's own inventory menu, always open. Slots as in the game: 0 the crafting result,
 * 1-4 the crafting grid, 5-8 the armour, 9-35 the main inventory, 36-44 the hotbar, 45 the off hand. (The 2x2 grid
 * crafts nothing here: crafting recipes are not loaded.)
 */
public class class_1723 extends class_1703 {
    private final class_1277 craftingSlots = new class_1277(5);

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        method_7621(new class_1735(craftingSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(craftingSlots, i + 1, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col, 8 + col * 18, 142));
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    /** quickMove: main inventory to hotbar and back; other slots into the inventory */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved;
        if (index >= 9 && index < 36) moved = method_7616(stack, 36, 45, false);
        else if (index >= 36 && index < 45) moved = method_7616(stack, 9, 36, false);
        else moved = method_7616(stack, 9, 45, false);
        if (!moved) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
