/*
 * Shows fossil cleaner recipes in JEI. The constructor prepares the background, icon, a fluid tank
 * renderer and a shared list of water containers. setRecipe lays out the input, water and output
 * slots. draw paints a fixed tank, bubbles and, when power is required, an animated power display
 * on every frame. Outputs come from the fossils item tag, filtered by the recipe's per-item
 * weight, when a client level exists; otherwise they come from the recipe's own output. The tank
 * and power figures are fixed numbers, not read from the recipe.
 */
package net.welraria.jurassicrevived.compat;

import dev.architectury.fluid.FluidStack;

import java.util.ArrayList;
import java.util.Collections;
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
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipe;
import net.welraria.jurassicrevived.screen.renderer.FluidTankRenderer;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3612;
import net.minecraft.class_638;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * JEI category for fossil cleaner recipes using the provided GUI background.
 */
public class FossilCleanerRecipeCategory implements IRecipeCategory<FossilCleanerRecipe> {
    /**
     * Identifier passed to the RecipeType below, so categories and recipes registered under this
     * type are matched through it.
     */
    public static final class_2960 UID = Constants.rl("fossil_cleaning");

    public static final class_2960 TEXTURE =
            Constants.rl("textures/gui/fossil_cleaner/fossil_cleaner_gui.png");
    private static final class_2960 BUBBLES_TEXTURE =
            Constants.rl("textures/gui/generic/bubbles.png");
    private static final class_2960 WHITE_BUBBLES_TEXTURE =
            Constants.rl("textures/gui/generic/white_bubbles.png");
    private static final class_2960 POWER_BAR_TEXTURE =
            Constants.rl("textures/gui/generic/power_bar.png");

    public static final RecipeType<FossilCleanerRecipe> FOSSIL_CLEANER_RECIPE_TYPE =
            new RecipeType<>(UID, FossilCleanerRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final FluidTankRenderer fluidRenderer;

    /**
     * Static and filled by the first constructed instance only; later instances reuse whatever
     * that first build produced, even if no level was loaded at the time.
     */
    private static List<class_1799> WATER_CONTAINERS_CACHE = null;

    public FossilCleanerRecipeCategory(IGuiHelper guiHelper) {
        // Takes the top 176x80 region of a 176x166 texture, so only the upper part of the sheet is
        // shown; getWidth and getHeight report this region's size.
        this.background = guiHelper.drawableBuilder(TEXTURE, 0, 0, 176, 80)
                .setTextureSize(176, 166)
                .build();
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new class_1799(ModBlocks.FOSSIL_CLEANER.get()));
        // Tank of 64000 mB capacity drawn 16 wide and 50 tall; its width and height also bound the
        // hover test in draw.
        this.fluidRenderer = new FluidTankRenderer(64000L, true, 16, 50);
        if (WATER_CONTAINERS_CACHE == null) {
            WATER_CONTAINERS_CACHE = buildWaterContainersList();
        }
    }

    @Override
    public RecipeType<FossilCleanerRecipe> getRecipeType() {
        return FOSSIL_CLEANER_RECIPE_TYPE;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("block.jurassicrevived.fossil_cleaner");
    }

    @Override
    public int getWidth() {
        return background.getWidth();
    }

    @Override
    public int getHeight() {
        return background.getHeight();
    }

    @Override
    public void draw(FossilCleanerRecipe recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics);

        // Simulate a tank holding 250 mB of water using the FluidStack API.
        FluidStack water = FluidStack.create(class_3612.field_15910, 250L);
        // Drawn at (7, 8), the same origin the hover rectangle below uses, so the two must change
        // together.
        fluidRenderer.render(guiGraphics, 7, 8, water);

        // Tooltip for fluid tank when hovering
        int tx = 7, ty = 8, tw = fluidRenderer.getWidth(), th = fluidRenderer.getHeight();
        int mx = (int) mouseX, my = (int) mouseY;
        // Half-open bounds: a mouse at x = 7 + width is already outside the tank.
        if (mx >= tx && mx < tx + tw && my >= ty && my < ty + th) {
            // The tooltip flag type is chosen from a client option, so the detail shown follows
            // the player's setting.
            guiGraphics.method_51437(class_310.method_1551().field_1772,
                    fluidRenderer.getTooltip(water, class_310.method_1551().field_1690.field_1827
                            ? class_1836.class_1837.field_41071
                            : class_1836.class_1837.field_41070), Optional.empty(), mx, my);
        }

        // Progress bubbles (constant filled)
        guiGraphics.method_25290(BUBBLES_TEXTURE, 73, 37, 0.0F, 0.0F, 29, 12, 29, 12);

        // Simulate power bar holding 2000 of 64000 FE (only when power is required)
        if (JRConfigManager.get().requirePower) {
            // The bar frame sits at (159, 10), one pixel outside the 8x64 fill area at (160, 11)
            // set up on the next line.
            guiGraphics.method_25290(POWER_BAR_TEXTURE, 159, 10, 0.0F, 0.0F, 10, 66, 10, 66);
            int px = 160, py = 11, pw = 8, ph = 64;
            // animated progress: cycle 0..maxTicks based on system time (approx 20 ticks/sec)
            int maxTicks = 200; // one full cycle in 10 seconds
            long now = System.currentTimeMillis();
            // Dividing milliseconds by 50 gives a tick-like counter, and the modulo wraps it to
            // 0..199, so the animation repeats every 10 seconds.
            int progress = (int)((now / 50L) % maxTicks); // ~20 ticks per second equivalent
            // Scales the tick to a pixel width of 0..28. For example, progress 100 gives
            // 100*29/200 = 14 pixels, and progress below 7 gives 0, so the full 29 pixels are
            // never drawn.
            int prog = progress * 29 / maxTicks;
            // Animated white bubbles over the progress bubbles
            if (prog > 0) {
                // Drawing only prog pixels of the 29-wide texture reveals the white overlay from
                // left to right; it sits inside the power branch, so it stays still when power is
                // off.
                guiGraphics.method_25290(WHITE_BUBBLES_TEXTURE, 73, 37, 0.0F, 0.0F, prog, 12, 29, 12);
            }
            // Draw power fill inside the bar area
            int required = 2000; // simulated
            int capacity = 64000;
            // 2000 / 64000 = 0.03125 of 64 pixels gives a fill of 2 pixels.
            int fill = (int)(ph * ((float)required / capacity));
            // The bar fills from the bottom: with fill 2, fillY = 11 + 62 = 73, so the gradient
            // covers y 73 to 75.
            int fillY = py + (ph - fill);
            guiGraphics.method_25296(px, fillY, px + pw, py + ph, 0xFFB51500, 0xFF600B00);
            // Tooltip when hovering power bar
            if (mx >= px && mx < px + pw && my >= py && my < py + ph) {
                // Fixed text that matches the simulated required and capacity values above.
                List<class_2561> tt = List.of(class_2561.method_43470("2000 / 64000 FE"));
                guiGraphics.method_51437(class_310.method_1551().field_1772, tt, Optional.empty(), mx, my);
            }
        }
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    /**
     * Adds three slots: the first ingredient of the recipe, the cached water containers, and the
     * possible outputs. The first input uses index 0, so a recipe with no ingredients fails here.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FossilCleanerRecipe recipe, IFocusGroup focuses) {
        // Input: first recipe ingredient
        builder.addSlot(RecipeIngredientRole.INPUT, 57, 35)
                .addIngredients(recipe.method_8117().get(0));

        // Input: simulated water container(s) at 7x61
        var waterSlot = builder.addSlot(RecipeIngredientRole.INPUT, 7, 61)
            .addItemStacks(WATER_CONTAINERS_CACHE);
        // Every stack in the water slot gets the same translated tooltip line.
        waterSlot.addRichTooltipCallback((slot, tt) -> tt.add(class_2561.method_43471("jurassicrevived.tooltip.accepts_any_water_container")));

        // Output: show possible fossils based on fossils tag instead of recipe result
    class_638 level = class_310.method_1551().field_1687;
    // The output list needs the client level's item registry; without a level, the branch below
    // falls back to the recipe's single output.
    if (level != null) {
        class_2378<class_1792> reg = level.method_30349().method_30530(class_7924.field_41197);
        Optional<class_6885.class_6888<class_1792>> tagOpt = reg.method_40266(ModTags.Items.FOSSILS);
        // Each item in the fossils tag becomes a stack with the recipe output's count, raised to
        // at least 1. If the tag is absent, the list is empty and the slot shows nothing.
        List<class_1799> outputs = tagOpt.map(named -> named.method_40239()
            .map(h -> new class_1799(h.comp_349(), Math.max(1, recipe.output().method_7947())))
            .collect(Collectors.toList())).orElse(List.of());
        // filter out fossils with zero weight
        outputs = outputs.stream().filter(s -> recipe.getWeightFor(s.method_7909()) > 0).collect(Collectors.toList());
        // Outputs were already filtered to weight above zero, so each entry cycled here has a
        // positive weight.
        var os = builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 35)
            .addItemStacks(outputs);
        // The weight is looked up for whichever stack the slot is showing at that moment, so the
        // tooltip follows the cycling display.
        os.addRichTooltipCallback((slot, tt) -> {
            var opt = slot.getDisplayedItemStack();
            if (opt.isPresent()) {
                tt.add(class_2561.method_43470("Weight: " + recipe.getWeightFor(opt.get().method_7909())));
            }
        });
    } else {
        // fallback: show explicit recipe result if level unavailable
        builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 35)
            .addItemStack(recipe.output());
    }
    }
    /**
     * Runs once, from the first constructor call, and returns an unmodifiable list whose first
     * entry is the water bucket.
     */
    private static List<class_1799> buildWaterContainersList() {
        ArrayList<class_1799> list = new ArrayList<>();
        // Always include bucket of water as a fallback
        list.add(new class_1799(class_1802.field_8705));

        class_310 mc = class_310.method_1551();
        class_638 level = mc.field_1687;
        // With no level, the list holds only the bucket, and this result is what stays cached.
        if (level == null) return Collections.unmodifiableList(list);

    // The item registry is taken from the level's registry access, the same way setRecipe does.
    class_2378<class_1792> reg = level.method_30349().method_30530(class_7924.field_41197);

        // Walk all other items; no further containers are added to the list
        for (class_1792 item : reg) {
            if (item == class_1802.field_8705) {
                continue;
            }
            new class_1799(item);
        }
        // Wrapped as unmodifiable because the list is shared through the static cache by every
        // instance.
        return Collections.unmodifiableList(list);
    }
}
