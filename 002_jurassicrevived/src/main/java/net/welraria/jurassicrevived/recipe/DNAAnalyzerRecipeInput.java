package net.welraria.jurassicrevived.recipe;

import java.util.List;
import java.util.Objects;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A fixed two-slot view for recipe matching. The removal methods return ItemStack.f_41583_ and the
 * setters do nothing, so the list never changes through this container.
 */
public record DNAAnalyzerRecipeInput(List<ItemStack> inputs) implements Container {

    public DNAAnalyzerRecipeInput {
        Objects.requireNonNull(inputs, "inputs");
        // Accepts exactly two stacks, so recipes can read slots 0 and 1 without bounds checks.
        if (inputs.size() != 2) {
            throw new IllegalArgumentException("DNAAnalyzerRecipeInput requires exactly 2 input stacks");
        }
    }

    /**
     * List.of rejects null, so pass an empty stack rather than null.
     */
    public DNAAnalyzerRecipeInput(ItemStack first, ItemStack second) {
        this(List.of(first, second));
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return inputs.get(slot);
    }

    public int size() {
        return inputs.size();
    }

    @Override
    public int m_6643_() {
        return size();
    }

    @Override
    public boolean m_7983_() {
        return inputs.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Immutable view for crafting purposes
    }

    @Override
    public void m_6596_() {
        // No-op
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        // No-op
    }
}
