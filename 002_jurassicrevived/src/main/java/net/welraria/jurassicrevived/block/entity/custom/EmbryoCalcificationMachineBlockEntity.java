/*
 * Fills in MachineBlockEntity's hooks for the embryo calcification machine over three slots. Slot
 * 0 takes anything in the SYRINGES tag, slot 1 only class_1802.field_8803 stacks, and slot 2, the
 * sole output, is rejected by the item check. A craft builds the recipe input from slots 0 and 1
 * and uses one item of each.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.recipe.EmbryoCalcificationMachineRecipe;
import net.welraria.jurassicrevived.recipe.EmbryoCalcificationMachineRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.EmbryoCalcificationMachineMenu;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3956;

import org.jetbrains.annotations.Nullable;

/**
 * Embryo calcification machine: a syringe (slot 0) and an egg (slot 1) give the recipe's result
 * in slot 2, in the layout EmbryoCalcificationMachineMenu shows.
 */
public class EmbryoCalcificationMachineBlockEntity extends MachineBlockEntity<EmbryoCalcificationMachineRecipeInput, EmbryoCalcificationMachineRecipe> {
    /**
     * These indices must agree with EmbryoCalcificationMachineMenu's layout.
     */
    private static final int SYRINGE_SLOT = 0;
    private static final int EGG_SLOT = 1;
    private static final int OUTPUT_SLOT = 2;

    public EmbryoCalcificationMachineBlockEntity(class_2338 pos, class_2680 state) {
        // Three slots, with only OUTPUT_SLOT passed as an output slot.
        super(ModBlockEntities.EMBRYO_CALCIFICATION_MACHINE_BE.get(), pos, state, 3, new int[]{OUTPUT_SLOT}, 200);
    }

    /**
     * Syringes are checked by tag, so any item later added to SYRINGES is accepted; the egg slot
     * compares against one exact item. Any other index returns false.
     */
    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        if (slot == SYRINGE_SLOT) return stack.method_31573(ModTags.Items.SYRINGES);
        if (slot == EGG_SLOT) return stack.method_31574(class_1802.field_8803);
        return false;
    }

    @Override
    protected class_3956<EmbryoCalcificationMachineRecipe> recipeType() {
        return ModRecipes.EMBRYO_CALCIFICATION_MACHINE_RECIPE_TYPE.get();
    }

    @Override
    protected EmbryoCalcificationMachineRecipeInput createRecipeInput() {
        // Syringe first, egg second, as the record's arguments are ordered.
        return new EmbryoCalcificationMachineRecipeInput(itemHandler.method_5438(SYRINGE_SLOT), itemHandler.method_5438(EGG_SLOT));
    }

    @Override
    protected void consumeInputs() {
        // One syringe and one egg per craft, regardless of stack sizes.
        takeFromSlot(SYRINGE_SLOT, 1); takeFromSlot(EGG_SLOT, 1);
    }

    @Override
    protected int[] inputSlots() {
        return new int[]{SYRINGE_SLOT, EGG_SLOT};
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.embryo_calcification_machine"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new EmbryoCalcificationMachineMenu(i, p, this, this.data); }
}
