/*
 * Hooks the end of class_3929's static initializer to register one screen factory per mod menu
 * type through Architectury's MenuRegistry. Registration therefore runs once, the first time
 * class_3929 is initialized, rather than from a separate client setup step. Each ModMenuTypes
 * entry is resolved with get() at that moment, so every listed menu type must already be available
 * by then. Each factory receives the menu, the player inventory and the title, and passes them
 * straight to the matching screen constructor.
 */
package net.welraria.jurassicrevived.mixin;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.welraria.jurassicrevived.screen.custom.CrateScreen;
import net.welraria.jurassicrevived.screen.custom.DNAAnalyzerScreen;
import net.welraria.jurassicrevived.screen.custom.DNAExtractorScreen;
import net.welraria.jurassicrevived.screen.custom.DNAHybridizerScreen;
import net.welraria.jurassicrevived.screen.custom.EmbryoCalcificationMachineScreen;
import net.welraria.jurassicrevived.screen.custom.EmbryonicMachineScreen;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerScreen;
import net.welraria.jurassicrevived.screen.custom.FossilGrinderScreen;
import net.welraria.jurassicrevived.screen.custom.GeneratorScreen;
import net.welraria.jurassicrevived.screen.custom.IncubatorScreen;
import net.welraria.jurassicrevived.screen.custom.PowerCellScreen;
import net.welraria.jurassicrevived.screen.custom.TankScreen;
import net.minecraft.class_3929;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin declares no fields and adds only the injected static method, so its sole effect is the
 * registrations below.
 */
@Mixin(class_3929.class)
public class MenuScreensMixin {

    // Runs once the class has finished its static initialization.
    @Inject(method = "<clinit>", at = @At(value = "RETURN"))
    private static void onClinit(CallbackInfo ci) {
        
        // Use Architectury's cross-platform Menu Registry to register the screens

        MenuRegistry.registerScreenFactory(ModMenuTypes.GENERATOR_MENU.get(), (menu, playerInventory, title) ->
                new GeneratorScreen(menu, playerInventory, title));
        
        // Every call follows the same pattern. Adding a machine screen means adding another call
        // that pairs its menu type with a constructor taking the same three arguments.
        MenuRegistry.registerScreenFactory(ModMenuTypes.DNA_EXTRACTOR_MENU.get(), (menu, playerInventory, title) ->
                new DNAExtractorScreen(menu, playerInventory, title));
        
        MenuRegistry.registerScreenFactory(ModMenuTypes.DNA_ANALYZER_MENU.get(), (menu, playerInventory, title) ->
                new DNAAnalyzerScreen(menu, playerInventory, title));
        
        MenuRegistry.registerScreenFactory(ModMenuTypes.FOSSIL_GRINDER_MENU.get(), (menu, playerInventory, title) ->
                new FossilGrinderScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.FOSSIL_CLEANER_MENU.get(), (menu, playerInventory, title) ->
                new FossilCleanerScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.DNA_HYBRIDIZER_MENU.get(), (menu, playerInventory, title) ->
                new DNAHybridizerScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.EMBRYONIC_MACHINE_MENU.get(), (menu, playerInventory, title) ->
                new EmbryonicMachineScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.EMBRYO_CALCIFICATION_MACHINE_MENU.get(), (menu, playerInventory, title) ->
                new EmbryoCalcificationMachineScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.INCUBATOR_MENU.get(), (menu, playerInventory, title) ->
                new IncubatorScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.TANK_MENU.get(), (menu, playerInventory, title) ->
                new TankScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.POWER_CELL_MENU.get(), (menu, playerInventory, title) ->
                new PowerCellScreen(menu, playerInventory, title));

        // The wood crate and the iron crate are separate menu types but share CrateScreen. Any
        // difference between the two crates has to come from the menu object passed in, not from
        // the screen class.
        MenuRegistry.registerScreenFactory(ModMenuTypes.WOOD_CRATE_MENU.get(), (menu, playerInventory, title) ->
                new CrateScreen(menu, playerInventory, title));

        MenuRegistry.registerScreenFactory(ModMenuTypes.IRON_CRATE_MENU.get(), (menu, playerInventory, title) ->
                new CrateScreen(menu, playerInventory, title));
    }
}
