/*
 * Supplies the incubator's specifics to the shared MachineBlockEntity tick: two slots with slot 1
 * as the only output, a 200-tick craft, the incubator recipe type, a recipe input from slot 0, and
 * the removal of one slot-0 item per finished craft. The base class does the lookup, output
 * choice, progress, energy use and placement.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.recipe.IncubatorRecipe;
import net.welraria.jurassicrevived.recipe.IncubatorRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.IncubatorMenu;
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
 * Incubator: an egg in slot 0 becomes the recipe's result (its incubated egg) in slot 1.
 */
public class IncubatorBlockEntity extends MachineBlockEntity<IncubatorRecipeInput, IncubatorRecipe> {
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;

    public IncubatorBlockEntity(class_2338 pos, class_2680 state) {
        // Two slots; 200 is the default craft time that maxProgress falls back to after a reset or
        // a load.
        super(ModBlockEntities.INCUBATOR_BE.get(), pos, state, 2, new int[]{OUTPUT_SLOT}, 200);
    }

    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        // The input takes whatever some incubator recipe accepts.
        if (slot != INPUT_SLOT) return false;
        // With no level there are no recipes to check against, so every stack passes until the
        // entity is in a world.
        if (this.field_11863 == null) return true;
        for (var entry : this.field_11863.method_8433().method_30027(recipeType())) {
            // Only the first ingredient of each recipe is tested; a recipe without ingredients
            // admits nothing.
            if (!entry.comp_1933().method_8117().isEmpty() && entry.comp_1933().method_8117().get(0).method_8093(stack)) return true;
        }
        return false;
    }

    @Override
    protected class_3956<IncubatorRecipe> recipeType() {
        return ModRecipes.INCUBATOR_RECIPE_TYPE.get();
    }

    @Override
    protected IncubatorRecipeInput createRecipeInput() {
        return new IncubatorRecipeInput(itemHandler.method_5438(INPUT_SLOT));
    }

    @Override
    protected void consumeInputs() {
        // One egg per craft, matching the single-stack input.
        takeFromSlot(INPUT_SLOT, 1);
    }

    @Override
    protected int[] inputSlots() {
        // Changing slot 0's item or count before progress starts makes the base tick choose the
        // output again.
        return new int[]{INPUT_SLOT};
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.incubator"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new IncubatorMenu(i, p, this, this.data); }
}
