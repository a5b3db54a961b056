package net.welraria.jurassicrevived;

import net.fabricmc.api.ModInitializer;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.item.ModCreativeTabs;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.welraria.jurassicrevived.util.FenceClimbHandler;
import net.welraria.jurassicrevived.util.ModEvents;

/**
 * The mod's main entrypoint ("main" in fabric.mod.json). It runs on both sides before any world
 * exists and registers everything the mod adds.
 */
public class JRMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // Reads config/jurassicrevived.json, or writes it with the defaults when it is absent.
        JRConfigManager.load();

        // The order matters: block items need their blocks, block entity types name their blocks,
        // and the creative tabs list items and blocks, so they come last.
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        // Also registers every dinosaur's attributes.
        ModEntities.register();
        ModMenuTypes.register();
        ModRecipes.register();
        ModCreativeTabs.register();

        // Server-side packet handlers, then the event listeners.
        ModPackets.register();
        ModEvents.init();
        FenceClimbHandler.register();
    }
}
