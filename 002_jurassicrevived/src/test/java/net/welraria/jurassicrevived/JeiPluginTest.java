/*
 * Launches the game with its client side, loads the mod's JEI plugin through JeiHost and checks
 * what JEI receives from it. The test checks the two recipe categories and the recipes and
 * catalysts in each. It then lays out one embryonic syringe recipe and one stone fossil cleaning
 * recipe and checks each slot's position, items and tooltip. Last, it draws the cleaning category
 * at two mouse positions to check the water tank and its tooltip.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.compat.EmbryonicMachineRecipeCategory;
import net.welraria.jurassicrevived.compat.FossilCleanerRecipeCategory;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.EmbryonicMachineRecipe;
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipe;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.util.ModTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;
import standin.jei.JeiHost;

/** The mod's JEI plugin, started by JEI (its "jei_mod_plugin" entrypoint) once the client has joined a world. */
class JeiPluginTest {
    /**
     * Static, so JUnit creates one directory for the class before the test runs; the game is
     * launched into it and reads its config from there.
     */
    @TempDir
    static Path gameDir;

    /**
     * Turns each stack into the id string of its item, such as "jurassicrevived:syringe", so that
     * whole slot contents can be compared as lists.
     */
    private static List<String> names(List<class_1799> stacks) {
        return stacks.stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).toString()).toList();
    }

    /**
     * The cast to EmbryonicMachineRecipe only satisfies the generic parameter: only the size of
     * the list is read, so the same helper also counts the fossil cleaner's recipes.
     */
    @SuppressWarnings("unchecked")
    private static int recipesOfType(class_3956<?> type) {
        return class_310.method_1551().field_1687.method_8433().method_30027((class_3956<EmbryonicMachineRecipe>) type).size();
    }

    @Test
    void bothCategoriesHoldTheClientsRecipesAndCatalystsAndLayThemOut() {
        // Passing true also starts the client, which the plugin needs because it runs only once
        // the client has joined a world.
        Launcher.launch(true, gameDir);
        JeiHost jei = JeiHost.load();
        RecipeType<EmbryonicMachineRecipe> embryonic = EmbryonicMachineRecipeCategory.EMBRYONIC_MACHINE_RECIPE_TYPE;
        RecipeType<FossilCleanerRecipe> cleaning = FossilCleanerRecipeCategory.FOSSIL_CLEANER_RECIPE_TYPE;
        // A list equality, so JEI must have exactly these two categories, in this order.
        assertEquals(List.of("jurassicrevived:embryonic_machining", "jurassicrevived:fossil_cleaning"),
                jei.getCategories().stream().map(c -> c.getRecipeType().getUid().toString()).toList());
        int embryonicCount = recipesOfType(ModRecipes.EMBRYONIC_MACHINE_RECIPE_TYPE.get());
        // The lower bound keeps the next check from passing trivially when both sides are zero.
        assertTrue(embryonicCount > 50, "embryonic recipes: " + embryonicCount);
        // Equal counts mean JEI shows every recipe in the client's world, with none dropped or
        // added.
        assertEquals(embryonicCount, jei.getRecipes(embryonic).size());
        assertEquals(2, recipesOfType(ModRecipes.FOSSIL_CLEANER_RECIPE_TYPE.get()));
        assertEquals(2, jei.getRecipes(cleaning).size());
        // Each category has two catalysts: the plain machine first, then its white variant.
        assertEquals(List.of("jurassicrevived:embryonic_machine", "jurassicrevived:white_embryonic_machine"), names(jei.getCatalysts(embryonic)));
        assertEquals(List.of("jurassicrevived:fossil_cleaner", "jurassicrevived:white_fossil_cleaner"), names(jei.getCatalysts(cleaning)));

        // Syringe, DNA and frog DNA make the dinosaur's syringe, in the machine screen's slots.
        EmbryonicMachineRecipe syringe = jei.getRecipes(embryonic).stream()
                .filter(r -> r.method_8110(null).method_31574(ModItems.ALBERTOSAURUS_SYRINGE.get())).findFirst().orElseThrow();
        JeiHost.Layout layout = jei.layOut(embryonic, syringe);
        List<JeiHost.Slot> inputs = layout.getSlots(RecipeIngredientRole.INPUT);
        // The syringe and the DNA sit side by side on one row, at x 39 and 57. The frog DNA sits
        // 18 px below them at x 48, midway between the two.
        assertEquals(List.of(39, 57, 48), inputs.stream().map(JeiHost.Slot::getX).toList());
        assertEquals(List.of(35, 35, 53), inputs.stream().map(JeiHost.Slot::getY).toList());
        assertEquals(List.of("jurassicrevived:syringe", "jurassicrevived:albertosaurus_dna", "jurassicrevived:frog_dna"),
                inputs.stream().map(s -> names(s.getItemStacks()).get(0)).toList());
        JeiHost.Slot output = layout.getSlots(RecipeIngredientRole.OUTPUT).get(0);
        assertEquals(List.of("jurassicrevived:albertosaurus_syringe"), names(output.getItemStacks()));
        // The output is on the same row as the first two inputs (y 35), to their right.
        assertEquals(List.of(103, 35), List.of(output.getX(), output.getY()));

        // A fossil is cleaned with water into any fossil of the tag.
        FossilCleanerRecipe stone = jei.getRecipes(cleaning).stream()
                .filter(r -> r.method_8117().get(0).method_8093(new class_1799(ModBlocks.STONE_FOSSIL.get()))).findFirst().orElseThrow();
        layout = jei.layOut(cleaning, stone);
        inputs = layout.getSlots(RecipeIngredientRole.INPUT);
        assertEquals(List.of("jurassicrevived:stone_fossil"), names(inputs.get(0).getItemStacks()));
        // The second input is the water slot, at (7, 61).
        assertEquals(List.of(7, 61), List.of(inputs.get(1).getX(), inputs.get(1).getY()));
        // The water slot shows only the water bucket, and its tooltip says that any water
        // container is accepted.
        assertEquals(List.of(class_1802.field_8705), inputs.get(1).getItemStacks().stream().map(class_1799::method_7909).toList());
        assertEquals(List.of("jurassicrevived.tooltip.accepts_any_water_container"),
                inputs.get(1).getTooltip().stream().map(class_2561::getString).toList());
        List<class_1799> fossils = layout.getSlots(RecipeIngredientRole.OUTPUT).get(0).getItemStacks();
        assertFalse(fossils.isEmpty());
        // If this fails, the message lists the names of the displayed fossils.
        assertTrue(fossils.stream().allMatch(s -> s.method_31573(ModTags.Items.FOSSILS)), names(fossils).toString());
        // Its tooltip gives the displayed fossil's weight, 1 where the recipe names none.
        assertEquals(List.of("Weight: 1"), layout.getSlots(RecipeIngredientRole.OUTPUT).get(0).getTooltip().stream().map(class_2561::getString).toList());

        // The category draws a tank of water with its tooltip under the mouse, and no power bar by default.
        class_332 g = jei.draw(cleaning, stone, layout, 10, 30);
        // The mouse at (10, 30) lies over the tank, which is drawn with the water texture.
        assertTrue(g.getRecordedCalls("drawTexture").stream().anyMatch(c -> c.args().get(0).toString().equals("minecraft:textures/block/water_still.png")));
        // The tooltip gives the fluid's name, then the amount shown and the capacity.
        assertEquals(List.of("block.minecraft.water", "250 / 64000 mB"), ((List<?>) g.getRecordedCalls("drawTooltip").get(0).args().get(0))
                .stream().map(t -> ((class_2561) t).getString()).toList());
        // No config is written in this class, so requirePower keeps its default and no gradient
        // fill is drawn.
        assertTrue(g.getRecordedCalls("fillGradient").isEmpty(), "no power bar");
        // With the mouse at (40, 30), outside the tank, no tooltip is drawn.
        assertTrue(jei.draw(cleaning, stone, layout, 40, 30).getRecordedCalls("drawTooltip").isEmpty());
    }
}
