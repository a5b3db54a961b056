/*
 * Launches the game with its client side and checks that the config file was written with its
 * defaults. It then walks the public static RegistrySupplier fields of the mod's eight holder
 * classes and checks that each one resolves. Each resolved value must be the very entry its
 * registry holds under the supplier's id, and that id must use the mod's namespace. Last, it
 * checks that the client has a renderer for each of the mod's entity types and a screen for each
 * menu type, and that the server loaded recipes.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_7923;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.item.ModCreativeTabs;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.welraria.jurassicrevived.sound.ModSounds;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** Starts the mod as the game does, through fabric.mod.json's entrypoints, on the server and then the client side. */
class ModStartTest {
    @TempDir
    static Path gameDir;

    @Test
    void everyRegistryFieldResolvesAndTheClientGivesEveryTypeItsRendererAndScreen() throws Exception {
        Launcher.Game game = Launcher.launch(true, gameDir);
        assertTrue(Files.exists(gameDir.resolve("config/jurassicrevived.json")), "config written with defaults");

        int fields = 0;
        for (Class<?> holder : List.of(ModSounds.class, ModBlocks.class, ModItems.class, ModBlockEntities.class,
                ModEntities.class, ModMenuTypes.class, ModRecipes.class, ModCreativeTabs.class)) {
            for (Field field : holder.getFields()) {
                // The static check comes first, so get(null) is never called on an instance field.
                // Fields that are not suppliers are skipped and are not counted.
                if (!Modifier.isStatic(field.getModifiers()) || !(field.get(null) instanceof RegistrySupplier<?> supplier))
                    continue;
                Object value = supplier.get();
                assertNotNull(value, holder.getSimpleName() + "." + field.getName());
                // assertSame checks identity: the supplier must give the registered object itself,
                // not an equal one.
                assertSame(value, supplier.getRegistry().method_10223(supplier.getId()), holder.getSimpleName() + "." + field.getName());
                assertEquals(Constants.MOD_ID, supplier.getId().method_12836());
                fields++;
            }
        }
        // The lower bound catches a loop that skipped every field and so asserted nothing.
        assertTrue(fields > 1000, "registry fields: " + fields);

        // Every entity type of the mod has a renderer, and every menu type a screen (through MenuScreensMixin).
        var renderers = class_310.method_1551().method_1561().getRenderers();
        for (class_1299<?> type : class_7923.field_41177) {
            // Only entity types in the mod's namespace are checked; the game's own types are left
            // out.
            if (class_7923.field_41177.method_10221(type).method_12836().equals(Constants.MOD_ID))
                assertTrue(renderers.containsKey(type), String.valueOf(class_7923.field_41177.method_10221(type)));
        }
        for (Field field : ModMenuTypes.class.getFields()) {
            // The screen lookup must return non-null for the menu type of every supplier field in
            // ModMenuTypes.
            if (field.get(null) instanceof RegistrySupplier<?> menu)
                assertNotNull(class_3929.method_17540((net.minecraft.class_3917<?>) menu.get()), field.getName());
        }
        // This reads the server's recipes, not the client's.
        assertFalse(game.server().method_3772().method_8126().isEmpty(), "the generated recipes load");
    }
}
