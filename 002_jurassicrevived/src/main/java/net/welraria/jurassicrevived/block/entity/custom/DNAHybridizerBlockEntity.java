package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.DNAHybridizerRecipe;
import net.welraria.jurassicrevived.recipe.DNAHybridizerRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.DNAHybridizerMenu;
import net.welraria.jurassicrevived.util.ModTags;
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
 * DNA hybridizer: DNA in slots 0-7 (any order) and frog DNA in slot 8 give the recipe's hybrid
 * DNA in slot 9, in the layout DNAHybridizerMenu shows. One item of every filled input slot is
 * used per craft.
 */
public class DNAHybridizerBlockEntity extends MachineBlockEntity<DNAHybridizerRecipeInput, DNAHybridizerRecipe> {
    private static final int DNA_SLOTS = 8;
    private static final int FROG_SLOT = 8;
    private static final int OUTPUT_SLOT = 9;
    private static final int[] INPUT_SLOTS = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    public DNAHybridizerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DNA_HYBRIDIZER_BE.get(), pos, state, 10, new int[]{OUTPUT_SLOT}, 200);
    }

    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        if (slot < DNA_SLOTS) return stack.method_31573(ModTags.Items.DNA);
        if (slot == FROG_SLOT) return stack.method_7909() == ModItems.FROG_DNA.get();
        return false;
    }

    @Override
    protected class_3956<DNAHybridizerRecipe> recipeType() {
        return ModRecipes.DNA_HYBRIDIZER_RECIPE_TYPE.get();
    }

    @Override
    protected DNAHybridizerRecipeInput createRecipeInput() {
        class_1799[] in = new class_1799[INPUT_SLOTS.length];
        for (int i = 0; i < in.length; i++) in[i] = itemHandler.method_5438(INPUT_SLOTS[i]);
        return new DNAHybridizerRecipeInput(in[0], in[1], in[2], in[3], in[4], in[5], in[6], in[7], in[8]);
    }

    @Override
    protected void consumeInputs() {
        // The recipe pairs every filled DNA slot with one of its entries, so each of them gives one.
        for (int i : INPUT_SLOTS) {
            if (!itemHandler.method_5438(i).method_7960()) takeFromSlot(i, 1);
        }
    }

    @Override
    protected int[] inputSlots() {
        return INPUT_SLOTS;
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.dna_hybridizer"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new DNAHybridizerMenu(i, p, this, this.data); }
}
