// Stand-in for net.minecraft.inventory.SimpleInventory (Minecraft 1.21.1, intermediary class_1277), written for running this project here.
package net.minecraft;

/**
 * An inventory of a fixed number of slots kept in a list.
 */
public class class_1277 implements class_1263 {
    /** size */
    private final int field_5831;
    /** heldStacks */
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) {
        this.field_5831 = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return field_5831;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : field_5828) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot < 0 || slot >= field_5828.size() || amount <= 0) return class_1799.field_8037;
        class_1799 stack = field_5828.get(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) field_5828.set(slot, class_1799.field_8037);
        this.method_5431();
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        stack.method_58408(this.method_58350(stack));
        this.method_5431();
    }

    /**
     * markDirty does nothing in this stub, unlike Minecraft's SimpleInventory, where it notifies
     * the listeners added to the inventory.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public void method_5448() {
        field_5828.clear();
        this.method_5431();
    }

    @Override
    public String toString() {
        return field_5828.toString();
    }
}
