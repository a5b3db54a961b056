// Stand-in for net.minecraft.block.entity.BlockEntity (Minecraft 1.21.1, intermediary class_2586), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Data and behaviour attached to one block position: its type, position, cached state and level, and the NBT it saves.
 */
public class class_2586 {
    /** world */
    @Nullable
    protected class_1937 field_11863;
    /** pos */
    protected final class_2338 field_11867;
    /** type */
    private final class_2591<?> field_11864;
    /** cachedState */
    private class_2680 field_11866;
    /** removed */
    protected boolean field_11865;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos.method_10062();
        this.field_11866 = state;
    }

    /** getWorld */
    @Nullable
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** getPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getCachedState */
    public class_2680 method_11010() {
        return field_11866;
    }

    /** setCachedState */
    public void method_31664(class_2680 state) {
        this.field_11866 = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return field_11864;
    }

    /** readNbt: subclasses read their saved fields. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** writeNbt: subclasses write their fields. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** read: loads saved fields (e.g. an item's block entity data) into this block entity */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        this.method_11014(nbt, registries);
    }

    /** createNbt: the saved fields without id or position. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registries);
        return nbt;
    }

    /** createNbtWithIdentifyingData: the saved fields with the type's id and the position */
    public final class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 nbt = method_38244(registries);
        nbt.method_10582("id", String.valueOf(class_7923.field_41181.method_10221(field_11864)));
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** createFromNbt: a block entity of the type saved under "id", read from the data; null when the type is unknown */
    @Nullable
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
        class_2591<?> type = class_7923.field_41181.method_10223(class_2960.method_12829(nbt.method_10558("id")));
        class_2586 be = type == null ? null : type.method_11032(pos, state);
        if (be != null) {
            be.method_58690(nbt, registries);
        }
        return be;
    }

    /** markDirty: tells the level that this block entity's data changed. */
    public void method_5431() {
        if (field_11863 != null) {
            changeCount++;
        }
    }

    /** How many times markDirty was called while in a level (the stand-in's record of it). */
    public int changeCount;

    /** onSyncedBlockEvent: a block event for this block entity; false when unhandled. */
    public boolean method_11004(int type, int data) {
        return false;
    }

    /** toInitialChunkDataNbt: the NBT sent to clients with the chunk; empty by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    /** toUpdatePacket: the packet sent to clients on a block update; none by default. */
    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** isRemoved */
    public boolean method_11015() {
        return field_11865;
    }

    /** markRemoved */
    public void method_11012() {
        this.field_11865 = true;
    }

    /** cancelRemoval */
    public void method_10996() {
        this.field_11865 = false;
    }
}
