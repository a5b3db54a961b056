// Stand-in for net.minecraft.entity.player.PlayerInventory (Minecraft 1.21.1, intermediary class_1661), written for running this project here.
package net.minecraft;

import java.util.List;

/** PlayerInventory: 36 main slots (0-8 the hotbar), 4 armour slots and the off hand; the selected hotbar slot is the main hand. */
public class class_1661 implements class_1263 {
    /** OFF_HAND_SLOT */
    public static final int field_30639 = 40;

    /** main */
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    /** armor */
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    /** offHand */
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    /** selectedSlot */
    public int field_7545;
    /** player */
    public final class_1657 field_7546;
    private int changeCount;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** isValidHotbarIndex */
    public static boolean method_7380(int slot) {
        return slot >= 0 && slot < 9;
    }

    /** getMainHandStack */
    public class_1799 method_7391() {
        return method_7380(field_7545) ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        for (class_2371<class_1799> l : combined) for (class_1799 s : l) if (!s.method_7960()) return false;
        return true;
    }

    private class_2371<class_1799> listOf(int[] slot) {
        for (class_2371<class_1799> l : combined) {
            if (slot[0] < l.size()) return l;
            slot[0] -= l.size();
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {
        int[] s = {slot};
        class_2371<class_1799> l = listOf(s);
        return l == null ? class_1799.field_8037 : l.get(s[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        int[] s = {slot};
        class_2371<class_1799> l = listOf(s);
        if (l != null) l.set(s[0], stack);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        int[] s = {slot};
        class_2371<class_1799> l = listOf(s);
        if (l == null || l.get(s[0]).method_7960()) return class_1799.field_8037;
        class_1799 out = l.get(s[0]).method_7971(amount);
        if (l.get(s[0]).method_7960()) l.set(s[0], class_1799.field_8037);
        return out;
    }

    /** getEmptySlot: the first empty main slot, or -1 */
    public int method_7376() {
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }

    /** getOccupiedSlotWithRoomForStack: the main hand, off hand, then the first main slot that can take more of the stack, or -1 */
    public int method_7390(class_1799 stack) {
        if (canStackAddMore(method_5438(field_7545), stack)) return field_7545;
        if (canStackAddMore(method_5438(field_30639), stack)) return field_30639;
        for (int i = 0; i < field_7547.size(); i++) if (canStackAddMore(field_7547.get(i), stack)) return i;
        return -1;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946()
                && existing.method_7947() < method_58350(existing);
    }

    /** insertStack: merges into matching stacks, then fills empty slots; shrinks the given stack by what went in */
    public boolean method_7394(class_1799 stack) {
        return method_7367(-1, stack);
    }

    /** insertStack(slot, stack) */
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) return false;
        if (slot >= 0) {
            if (!method_5438(slot).method_7960()) return false;
            method_5447(slot, stack.method_7972());
            stack.method_7939(0);
            return true;
        }
        int before;
        do {
            before = stack.method_7947();
            int target = method_7390(stack);
            if (target >= 0) {
                class_1799 existing = method_5438(target);
                int move = Math.min(stack.method_7947(), method_58350(existing) - existing.method_7947());
                existing.method_7933(move);
                stack.method_7934(move);
            } else {
                int empty = method_7376();
                if (empty < 0) break;
                int move = Math.min(stack.method_7947(), method_58350(stack));
                method_5447(empty, stack.method_46651(move));
                stack.method_7934(move);
            }
        } while (!stack.method_7960() && stack.method_7947() < before);
        changeCount++;
        // In the game, when nothing of the stack fits and the player is in creative, the stack is
        // emptied and true is returned; this stub leaves the stack as it is and returns false.
        return stack.method_7960() || stack.method_7947() < before;
    }

    /** offerOrDrop: what does not fit is dropped at the player */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960() && field_7546 != null && field_7546.method_37908() != null) {
            field_7546.method_37908().dropStackAt(field_7546.method_24515(), stack);
            stack.method_7939(0);
        }
    }

    @Override
    public void method_5431() {
        changeCount++;
    }

    @Override
    public void method_5448() {
        for (class_2371<class_1799> l : combined) for (int i = 0; i < l.size(); i++) l.set(i, class_1799.field_8037);
    }
}
