/*
 * Fills in MachineBlockEntity's hooks for the embryonic machine over four slots: three inputs, and
 * slot 3 as output. What an input slot accepts is not fixed in code. It is looked up among the
 * level's recipes of this type, so the loaded recipes decide what can be inserted. A craft reads
 * slots 0 to 2 in order and uses one item of each.
 */
package net.welraria.jurassicrevived.block.entity.custom;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.EmbryonicMachineMenu;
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
 * Embryonic machine: slots 0, 1 and 2 are the recipe's three inputs in order (EmbryonicMachineRecipeInput's
 * testTube, material and frog) and slot 3 the output. The recipe checks each slot against its own
 * ingredient, so a stack in the wrong slot matches nothing.
 */
public class EmbryonicMachineBlockEntity extends MachineBlockEntity<EmbryonicMachineRecipeInput, EmbryonicMachineRecipe> {
    /**
     * These must stay 0, 1 and 2 in this order, because isItemValid uses the slot number as the
     * index into each recipe's ingredient list.
     */
    private static final int TEST_TUBE_SLOT = 0;
    private static final int MATERIAL_SLOT = 1;
    private static final int FROG_SLOT = 2;
    private static final int OUTPUT_SLOT = 3;

    public EmbryonicMachineBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.EMBRYONIC_MACHINE_BE.get(), pos, state, 4, new int[]{OUTPUT_SLOT}, 200);
    }

    /**
     * Slots above 2 always reject. With no level set there are no recipes to consult, so the input
     * slots accept anything.
     */
    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        // An input slot takes what some recipe of this machine accepts at that position.
        if (slot > FROG_SLOT || this.field_11863 == null) return slot <= FROG_SLOT;
        // Scans every recipe of this type on each call, and one match at this index is enough.
        // Example: for slot 1, with recipes listing [A, B, C] and [A], only B is tested; the
        // second recipe is skipped by the size check.
        for (var entry : this.field_11863.method_8433().method_30027(recipeType())) {
            if (entry.comp_1933().method_8117().size() > slot && entry.comp_1933().method_8117().get(slot).method_8093(stack)) return true;
        }
        return false;
    }

    @Override
    protected class_3956<EmbryonicMachineRecipe> recipeType() {
        return ModRecipes.EMBRYONIC_MACHINE_RECIPE_TYPE.get();
    }

    @Override
    protected EmbryonicMachineRecipeInput createRecipeInput() {
        return new EmbryonicMachineRecipeInput(itemHandler.method_5438(TEST_TUBE_SLOT), itemHandler.method_5438(MATERIAL_SLOT), itemHandler.method_5438(FROG_SLOT));
    }

    @Override
    protected void consumeInputs() {
        // Every craft takes one item from all three inputs.
        takeFromSlot(TEST_TUBE_SLOT, 1); takeFromSlot(MATERIAL_SLOT, 1); takeFromSlot(FROG_SLOT, 1);
    }

    @Override
    protected int[] inputSlots() {
        return new int[]{TEST_TUBE_SLOT, MATERIAL_SLOT, FROG_SLOT};
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.embryonic_machine"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new EmbryonicMachineMenu(i, p, this, this.data); }
}
