/*
 * Fills in MachineBlockEntity's hooks for the DNA analyzer: which item each slot takes, how slots
 * 0 and 1 become a DNAAnalyzerRecipeInput, what one craft uses up, and which recipe type is
 * searched. The inventory has three slots, with only slot 2 marked as output.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.DNAAnalyzerRecipe;
import net.welraria.jurassicrevived.recipe.DNAAnalyzerRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.DNAAnalyzerMenu;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3956;

import org.jetbrains.annotations.Nullable;

/**
 * DNA analyzer: a test tube (slot 0) and frog material (slot 1) give the recipe's result in slot
 * 2, in the layout DNAAnalyzerMenu shows. The recipe takes its two ingredients in either order.
 */
public class DNAAnalyzerBlockEntity extends MachineBlockEntity<DNAAnalyzerRecipeInput, DNAAnalyzerRecipe> {
    /**
     * These indices must match DNAAnalyzerMenu's layout, or the slots the player sees stop
     * matching the ones this code reads.
     */
    private static final int TEST_TUBE_SLOT = 0;
    private static final int MATERIAL_SLOT = 1;
    private static final int OUTPUT_SLOT = 2;

    public DNAAnalyzerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DNA_ANALYZER_BE.get(), pos, state, 3, new int[]{OUTPUT_SLOT}, 200);
    }

    /**
     * Slot 2 and any other index reject every stack. Slots 0 and 1 each need one exact item, with
     * no tag check.
     */
    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        if (slot == TEST_TUBE_SLOT) return stack.method_7909() == ModItems.TEST_TUBE.get();
        if (slot == MATERIAL_SLOT) return stack.method_7909() == ModItems.FROG_MATERIAL.get();
        return false;
    }

    @Override
    protected class_3956<DNAAnalyzerRecipe> recipeType() {
        return ModRecipes.DNA_ANALYZER_RECIPE_TYPE.get();
    }

    @Override
    protected DNAAnalyzerRecipeInput createRecipeInput() {
        // Reads slot 0 then slot 1, the order the record's constructor takes them.
        return new DNAAnalyzerRecipeInput(itemHandler.method_5438(TEST_TUBE_SLOT), itemHandler.method_5438(MATERIAL_SLOT));
    }

    @Override
    protected void consumeInputs() {
        // One craft takes exactly one item from each input slot, whatever the stack sizes.
        takeFromSlot(TEST_TUBE_SLOT, 1); takeFromSlot(MATERIAL_SLOT, 1);
    }

    @Override
    protected int[] inputSlots() {
        // A new array on each call, so a caller that changes it cannot alter the slot set.
        return new int[]{TEST_TUBE_SLOT, MATERIAL_SLOT};
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.dna_analyzer"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new DNAAnalyzerMenu(i, p, this, this.data); }
}
