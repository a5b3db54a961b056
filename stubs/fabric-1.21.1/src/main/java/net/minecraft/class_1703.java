// Stand-in for net.minecraft.screen.ScreenHandler (Minecraft 1.21.1, intermediary class_1703), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A menu: the slots and int properties a player sees while a container is open. The server copy
 * sends its changes to a sync handler (the stand-in client copies them into the client's menu).
 */
public abstract class class_1703 {
    /** type */
    private final class_3917<?> field_17493;
    /** syncId */
    public final int field_7763;
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    /** properties */
    private final List<class_3915> field_17285 = new ArrayList<>();
    /** trackedStacks: the slot stacks as last sent. */
    private final class_2371<class_1799> field_7764 = class_2371.method_10211();
    /** cursorStack */
    private class_1799 field_29205 = class_1799.field_8037;
    /** syncHandler */
    @Nullable
    private class_5916 field_29208;
    /** revision */
    private int field_34024;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return field_17493;
    }

    /** addSlot: gives the slot the next menu index. */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        this.field_7764.add(class_1799.field_8037);
        return slot;
    }

    /** addProperty */
    protected class_3915 method_17362(class_3915 property) {
        this.field_17285.add(property);
        return property;
    }

    /** addProperties: one property per index of the delegate. */
    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            this.method_17362(class_3915.method_17405(delegate, i));
        }
    }

    /** quickMove: shift-click on the slot; returns the moved stack as it was, or EMPTY when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    /** canUse(context, player, block): the block at the context is still that block and the player is within reach. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_56093(pos, 4.0), true);
    }

    /**
     * insertItem: moves the stack into slots [startIndex, endIndex), first onto equal stacks, then into
     * empty slots that accept it, walking backwards when fromLast. Shrinks the given stack; true when
     * any of it moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        // First pass: stacks of the same item.
        for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
            class_1735 slot = this.field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
            class_1799 here = slot.method_7677();
            if (here.method_7960() || !stack.method_7946() || !class_1799.method_31577(here, stack)) continue;
            int room = slot.method_7676(here) - here.method_7947();
            if (room <= 0) continue;
            int count = Math.min(room, stack.method_7947());
            stack.method_7934(count);
            here.method_7933(count);
            slot.method_7668();
            moved = true;
        }
        // Second pass: empty slots that accept the stack.
        for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
            class_1735 slot = this.field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
            if (slot.method_7681() || !slot.method_7680(stack)) continue;
            int count = Math.min(slot.method_7676(stack), stack.method_7947());
            slot.method_7673(stack.method_7971(count));
            moved = true;
        }
        return moved;
    }

    /** getCursorStack */
    public class_1799 method_34255() {
        return this.field_29205;
    }

    /**
     * onSlotClick: a shift-click quick-moves the slot until nothing more moves; a plain click picks up from the
     * slot onto an empty cursor, puts the cursor into a slot that accepts it (all of it, or one with button 1),
     * swaps different stacks, or takes more of the same onto the cursor from a slot that accepts nothing.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = this.method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                moved = this.method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 inSlot = slot.method_7677();
        class_1799 cursor = this.field_29205;
        if (inSlot.method_7960()) {
            this.field_29205 = slot.method_32756(cursor, button == 0 ? cursor.method_7947() : 1);
        } else if (slot.method_7674(player)) {
            if (cursor.method_7960()) {
                class_1799 taken = slot.method_7671(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
                this.field_29205 = taken;
                slot.method_7667(player, taken);
            } else if (slot.method_7680(cursor)) {
                if (class_1799.method_31577(inSlot, cursor)) {
                    this.field_29205 = slot.method_32756(cursor, button == 0 ? cursor.method_7947() : 1);
                } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
                    slot.method_7673(cursor);
                    this.field_29205 = inSlot;
                }
            } else if (class_1799.method_31577(inSlot, cursor) && cursor.method_7947() + inSlot.method_7947() <= cursor.method_7914()) {
                class_1799 taken = slot.method_7671(inSlot.method_7947());
                cursor.method_7933(taken.method_7947());
                slot.method_7667(player, taken);
            }
        }
        slot.method_7668();
    }

    /** onClosed: the player closed the menu; a stack left on the cursor goes back to their inventory. */
    public void method_7595(class_1657 player) {
        if (!this.field_29205.method_7960()) {
            player.method_31548().method_7398(this.field_29205);
            this.field_29205 = class_1799.field_8037;
        }
    }

    /** updateSyncHandler: from now on changes go to the handler; sends the whole state once. */
    public void method_34248(class_5916 handler) {
        this.field_29208 = handler;
        this.method_34252();
    }

    /** syncState: sends every slot stack, the cursor and every property value. */
    public void method_34252() {
        class_2371<class_1799> stacks = class_2371.method_10211();
        for (int i = 0; i < this.field_7761.size(); i++) {
            class_1799 stack = this.field_7761.get(i).method_7677().method_7972();
            this.field_7764.set(i, stack.method_7972());
            stacks.add(stack);
        }
        int[] values = new int[this.field_17285.size()];
        for (int i = 0; i < values.length; i++) {
            class_3915 property = this.field_17285.get(i);
            property.method_17408();
            values[i] = property.method_17407();
        }
        if (this.field_29208 != null) {
            this.field_29208.method_34263(this, stacks, this.field_29205.method_7972(), values);
        }
    }

    /** sendContentUpdates: sends the slots and properties that changed since they were last sent. */
    public void method_7623() {
        for (int i = 0; i < this.field_7761.size(); i++) {
            class_1799 stack = this.field_7761.get(i).method_7677();
            class_1799 tracked = this.field_7764.get(i);
            if (tracked.method_7947() != stack.method_7947() || !class_1799.method_31577(tracked, stack)) {
                class_1799 copy = stack.method_7972();
                this.field_7764.set(i, copy);
                if (this.field_29208 != null) this.field_29208.method_34261(this, i, copy.method_7972());
            }
        }
        for (int i = 0; i < this.field_17285.size(); i++) {
            class_3915 property = this.field_17285.get(i);
            if (property.method_17408() && this.field_29208 != null) {
                this.field_29208.method_34260(this, i, property.method_17407());
            }
        }
    }

    /** setStackInSlot: the client receiving one slot. */
    public void method_7619(int slot, int revision, class_1799 stack) {
        this.field_7761.get(slot).method_7673(stack);
        this.field_34024 = revision;
    }

    /** updateSlotStacks: the client receiving every slot and the cursor. */
    public void method_7610(int revision, List<class_1799> stacks, class_1799 cursorStack) {
        for (int i = 0; i < stacks.size() && i < this.field_7761.size(); i++) {
            this.field_7761.get(i).method_7673(stacks.get(i));
        }
        this.field_29205 = cursorStack;
        this.field_34024 = revision;
    }

    /** setProperty: the client receiving one property value. */
    public void method_7606(int id, int value) {
        this.field_17285.get(id).method_17404(value);
    }

    /** getRevision */
    public int method_37421() {
        return this.field_34024;
    }
}
