package net.welraria.jurassicrevived.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipe;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_8786;

/**
 * The mod's JEI plugin (the "jei_mod_plugin" entrypoint). It adds the embryonic machining and fossil
 * cleaning categories, fills them with every recipe of those types the client level's recipe
 * manager holds, and names both machines, plain and white, as the blocks that make them.
 */
@JeiPlugin
public class JRJeiPlugin implements IModPlugin {
    private static final class_2960 PLUGIN_UID = Constants.rl("jei_plugin");

    @Override
    public class_2960 getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new EmbryonicMachineRecipeCategory(guiHelper),
                new FossilCleanerRecipeCategory(guiHelper));
    }

    /**
     * JEI runs this once the client has joined a level, when the recipes have arrived; with no level
     * both categories stay empty.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) return;
        class_1863 recipeManager = level.method_8433();

        List<EmbryonicMachineRecipe> embryonicRecipes = recipeManager
                .method_30027(ModRecipes.EMBRYONIC_MACHINE_RECIPE_TYPE.get())
                .stream().map(class_8786::comp_1933).toList();
        registration.addRecipes(EmbryonicMachineRecipeCategory.EMBRYONIC_MACHINE_RECIPE_TYPE, embryonicRecipes);

        List<FossilCleanerRecipe> fossilCleanerRecipes = recipeManager
                .method_30027(ModRecipes.FOSSIL_CLEANER_RECIPE_TYPE.get())
                .stream().map(class_8786::comp_1933).toList();
        registration.addRecipes(FossilCleanerRecipeCategory.FOSSIL_CLEANER_RECIPE_TYPE, fossilCleanerRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new class_1799(ModBlocks.EMBRYONIC_MACHINE.get()),
                EmbryonicMachineRecipeCategory.EMBRYONIC_MACHINE_RECIPE_TYPE);
        registration.addRecipeCatalyst(new class_1799(ModBlocks.WHITE_EMBRYONIC_MACHINE.get()),
                EmbryonicMachineRecipeCategory.EMBRYONIC_MACHINE_RECIPE_TYPE);
        registration.addRecipeCatalyst(new class_1799(ModBlocks.FOSSIL_CLEANER.get()),
                FossilCleanerRecipeCategory.FOSSIL_CLEANER_RECIPE_TYPE);
        registration.addRecipeCatalyst(new class_1799(ModBlocks.WHITE_FOSSIL_CLEANER.get()),
                FossilCleanerRecipeCategory.FOSSIL_CLEANER_RECIPE_TYPE);
    }
}
