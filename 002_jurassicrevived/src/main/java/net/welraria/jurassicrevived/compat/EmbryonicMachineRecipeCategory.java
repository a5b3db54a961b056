/*
 * Shows embryonic machine recipes in JEI. The constructor prepares the cropped background and the
 * icon. setRecipe lays out two or three input slots and one output slot. draw paints the static
 * progress arrow each frame, and when the config's requirePower flag is on it also animates a
 * white arrow fill from wall-clock time and paints a fixed energy bar with a hover tooltip. A
 * recipe whose second input accepts Mosquito-in-Amber lists the DNA tag's items as possible
 * outputs, each with a weight tooltip.
 */
package net.welraria.jurassicrevived.compat;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class EmbryonicMachineRecipeCategory implements IRecipeCategory<EmbryonicMachineRecipe> {

    public static final class_2960 UID = Constants.rl("embryonic_machining");
    public static final class_2960 TEXTURE = Constants.rl("textures/gui/embryonic_machine/embryonic_machine_gui.png");
    private static final class_2960 SYRINGE_BAR_REVERSED_TEXTURE = Constants.rl("textures/gui/generic/syringe_bar_reversed.png");
    private static final class_2960 WHITE_SYRINGE_BAR_REVERSED_TEXTURE = Constants.rl("textures/gui/generic/white_syringe_bar_reversed.png");
    private static final class_2960 POWER_BAR_TEXTURE = Constants.rl("textures/gui/generic/power_bar.png");

    /**
     * Binds UID to the recipe class so JEI routes EmbryonicMachineRecipe instances to this
     * category.
     */
    public static final RecipeType<EmbryonicMachineRecipe> EMBRYONIC_MACHINE_RECIPE_TYPE =
            new RecipeType<>(EmbryonicMachineRecipeCategory.UID, EmbryonicMachineRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public EmbryonicMachineRecipeCategory(IGuiHelper guiHelper) {
        // Crops the top 176x80 region of a 176x166 texture, and getWidth and getHeight report this
        // size.
        this.background = guiHelper.drawableBuilder(TEXTURE, 0, 0, 176, 80)
                .setTextureSize(176, 166)
                .build();

        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new class_1799(ModBlocks.EMBRYONIC_MACHINE.get()));
    }

    @Override
    public RecipeType<EmbryonicMachineRecipe> getRecipeType() { return EMBRYONIC_MACHINE_RECIPE_TYPE; }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("block.jurassicrevived.embryonic_machine");
    }

    @Override
    public int getWidth() { return background.getWidth(); }

    @Override
    public int getHeight() { return background.getHeight(); }

    @Override
    public void draw(EmbryonicMachineRecipe recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics,
                     double mouseX, double mouseY) {
        background.draw(guiGraphics);

        // Static 24x16 arrow that sits between the input slots and the output slot at x 103.
        guiGraphics.method_25290(SYRINGE_BAR_REVERSED_TEXTURE, 76, 35, 0.0f, 0.0f, 24, 16, 24, 16);

        // Draw power bar in JEI when enabled
        if (JRConfigManager.get().requirePower) {
            // 10x66 power bar texture placed to the right of the progress
            guiGraphics.method_25290(POWER_BAR_TEXTURE, 159, 10, 0.0f, 0.0f, 10, 66, 10, 66);

            // Draw a small filled mask inside the power bar representing the requirement
            int barX = 159 + 1; // inset by 1 px to align inside bounds
            int barY = 10 + 1; // inset by 1 px to align inside bounds
            int barW = 10 - 2;
            int barH = 66 - 2;

            // Animated white fill to mimic progress
            int maxTicks = 200;
            long now = System.currentTimeMillis();
            // Dividing milliseconds by 50 gives 20 steps a second, so the cycle repeats every 10
            // seconds. For example, progress 100 gives progFilled = 100*24/200 = 12, which is half
            // the arrow.
            int progress = (int) ((now / 50L) % maxTicks); // cycles through 0..199
            int arrowPixels = 24;
            int progFilled = (progress * arrowPixels) / maxTicks;
            // Integer division keeps progFilled at 0 for progress 0..8 (8*24/200 = 0), so nothing
            // is drawn then.
            if (progFilled > 0)
                guiGraphics.method_25290(WHITE_SYRINGE_BAR_REVERSED_TEXTURE, 76, 35, 0.0f, 0.0f, progFilled, 16, 24, 16);

            // Draw requirement fill
            int requiredFE = 2000; // energy requirement for this recipe
            int capacityFE = 64000; // machine capacity
            // The figures are fixed constants, not read from the recipe: 64 * (2000/64000) = 2
            // pixels high.
            int filled = (int) (barH * ((float) requiredFE / (float) capacityFE));

            // Fill from bottom
            int fillTop = barY + (barH - filled);
            int fillBottom = barY + barH;
            // Draw a red gradient fill
            guiGraphics.method_25296(barX, fillTop, barX + barW, fillBottom, 0xFFB51500, 0xFF600B00);

            // Tooltip support
            int mx = (int) mouseX; int my = (int) mouseY;
            // Half-open test over the inner bar, so the tooltip covers x 160..167 and y 11..74.
            if (mx >= barX && mx < barX + barW && my >= barY && my < barY + barH) {
                List<class_2561> tips = List.of(class_2561.method_43470(requiredFE + " / " + capacityFE + " FE"));
                guiGraphics.method_51437(class_310.method_1551().field_1772, tips, Optional.empty(), mx, my);
            }
        }

    }

    @Override
    public @Nullable IDrawable getIcon() { return this.icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EmbryonicMachineRecipe recipe, IFocusGroup focuses) {
        // get(0) and get(1) require at least two ingredients, because List.get throws on a shorter
        // list.
        builder.addSlot(RecipeIngredientRole.INPUT, 39, 35)
                .addIngredients(recipe.method_8117().get(0));

                builder.addSlot(RecipeIngredientRole.INPUT, 57, 35)
                .addIngredients(recipe.method_8117().get(1));

            // An optional third input sits at 48,53, below and between the first two slots.
            if (recipe.method_8117().size() >= 3) {
                class_1856 thirdInput = recipe.method_8117().get(2);
                        builder.addSlot(RecipeIngredientRole.INPUT, 48, 53)
                                .addIngredients(thirdInput);
            }

        // Special-case: when the second input accepts Mosquito-in-Amber, show DNA items as possible outputs
        class_1799 amber = new class_1799(ModItems.MOSQUITO_IN_AMBER.get());
    // The size check lets get(1) run only when a second ingredient exists, and method_8093 tests
    // the amber stack against that ingredient.
    boolean isMosquitoRecipe = recipe.method_8117().size() > 1 && recipe.method_8117().get(1).method_8093(amber);
        // The item registry comes from the client world, so with no world loaded the plain result
        // output below is used.
        if (isMosquitoRecipe && class_310.method_1551().field_1687 != null) {
            var level = class_310.method_1551().field_1687;
            var registry = level.method_30349().method_30530(class_7924.field_41197);
            var tagOpt = registry.method_40266(ModTags.Items.DNA);
            // Each DNA tag entry becomes a stack whose count is the recipe result's count, at
            // least 1. A missing tag yields an empty output list.
            List<class_1799> dnaOutputs = tagOpt.map(tag -> tag.method_40239()
                .map(h -> new class_1799(h.comp_349(), Math.max(1, recipe.method_8110(null).method_7947())))
                    .collect(Collectors.toList())).orElse(List.of());

            var cfg = builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 35)
                .addItemStacks(dnaOutputs);

            // Add a rich tooltip callback to show weight for each DNA item
            cfg.addRichTooltipCallback((slotView, tooltip) -> {
                var maybe = slotView.getDisplayedItemStack();
                if (maybe.isPresent()) {
                    var stack = maybe.get();
                    int w = recipe.getWeightFor(stack.method_7909());
                    tooltip.add(class_2561.method_43470("Weight: " + w));
                }
            });
        } else {
            // Non-mosquito recipes show only their single result stack.
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 35)
                .addItemStack(recipe.method_8110(null));
        }
    }
}
