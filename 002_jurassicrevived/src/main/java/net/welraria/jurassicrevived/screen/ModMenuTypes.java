/*
 * Registers the mod's thirteen menu types in one Architectury deferred register under the mod id.
 * Each type is built by MenuRegistry.ofExtended from the menu's constructor that takes a container
 * id, the player inventory and a packet buffer. In CrateMenu and EmbryonicMachineMenu, that
 * constructor reads the block position from the buffer and fetches the block entity from the
 * player's level. It then calls the main constructor, which calls get() on one of these fields, so
 * register() must have run before such a menu opens.
 */
package net.welraria.jurassicrevived.screen;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.screen.custom.CrateMenu;
import net.welraria.jurassicrevived.screen.custom.DNAAnalyzerMenu;
import net.welraria.jurassicrevived.screen.custom.DNAExtractorMenu;
import net.welraria.jurassicrevived.screen.custom.DNAHybridizerMenu;
import net.welraria.jurassicrevived.screen.custom.EmbryoCalcificationMachineMenu;
import net.welraria.jurassicrevived.screen.custom.EmbryonicMachineMenu;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerMenu;
import net.welraria.jurassicrevived.screen.custom.FossilGrinderMenu;
import net.welraria.jurassicrevived.screen.custom.GeneratorMenu;
import net.welraria.jurassicrevived.screen.custom.IncubatorMenu;
import net.welraria.jurassicrevived.screen.custom.PowerCellMenu;
import net.welraria.jurassicrevived.screen.custom.TankMenu;
import net.minecraft.class_3917;
import net.minecraft.class_7924;

/**
 * Menu types. All of them are extended menus: the server writes the block position into the
 * opening packet and the client-side constructor reads it back to find the block entity.
 */
public class ModMenuTypes {
    /**
     * The string in each register call becomes the menu's registry id under the mod id, so
     * renaming one changes the id the game knows it by.
     */
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41207);

    /**
     * ofExtended matches GeneratorMenu::new against the constructor taking an int, a player
     * inventory and a buffer, so a menu class without that constructor fails to compile here.
     */
    public static final RegistrySupplier<class_3917<GeneratorMenu>> GENERATOR_MENU =
            MENUS.register("generator_menu", () -> MenuRegistry.ofExtended(GeneratorMenu::new));
    public static final RegistrySupplier<class_3917<DNAExtractorMenu>> DNA_EXTRACTOR_MENU =
            MENUS.register("dna_extractor_menu", () -> MenuRegistry.ofExtended(DNAExtractorMenu::new));
    public static final RegistrySupplier<class_3917<DNAAnalyzerMenu>> DNA_ANALYZER_MENU =
            MENUS.register("dna_analyzer_menu", () -> MenuRegistry.ofExtended(DNAAnalyzerMenu::new));
    public static final RegistrySupplier<class_3917<FossilGrinderMenu>> FOSSIL_GRINDER_MENU =
            MENUS.register("fossil_grinder_menu", () -> MenuRegistry.ofExtended(FossilGrinderMenu::new));
    public static final RegistrySupplier<class_3917<FossilCleanerMenu>> FOSSIL_CLEANER_MENU =
            MENUS.register("fossil_cleaner_menu", () -> MenuRegistry.ofExtended(FossilCleanerMenu::new));
    public static final RegistrySupplier<class_3917<DNAHybridizerMenu>> DNA_HYBRIDIZER_MENU =
            MENUS.register("dna_hybridizer_menu", () -> MenuRegistry.ofExtended(DNAHybridizerMenu::new));
    /**
     * EmbryonicMachineMenu's buffer constructor also supplies a fresh two-value data holder. The
     * menu registers it with method_17360 to carry progress and max progress.
     */
    public static final RegistrySupplier<class_3917<EmbryonicMachineMenu>> EMBRYONIC_MACHINE_MENU =
            MENUS.register("embryonic_machine_menu", () -> MenuRegistry.ofExtended(EmbryonicMachineMenu::new));
    public static final RegistrySupplier<class_3917<EmbryoCalcificationMachineMenu>> EMBRYO_CALCIFICATION_MACHINE_MENU =
            MENUS.register("embryo_calcification_machine_menu", () -> MenuRegistry.ofExtended(EmbryoCalcificationMachineMenu::new));
    public static final RegistrySupplier<class_3917<IncubatorMenu>> INCUBATOR_MENU =
            MENUS.register("incubator_menu", () -> MenuRegistry.ofExtended(IncubatorMenu::new));
    public static final RegistrySupplier<class_3917<TankMenu>> TANK_MENU =
            MENUS.register("tank_menu", () -> MenuRegistry.ofExtended(TankMenu::new));
    public static final RegistrySupplier<class_3917<PowerCellMenu>> POWER_CELL_MENU =
            MENUS.register("power_cell_menu", () -> MenuRegistry.ofExtended(PowerCellMenu::new));

    // Both crate sizes open the same menu class; the slot count comes with the crate.
    public static final RegistrySupplier<class_3917<CrateMenu>> WOOD_CRATE_MENU =
            MENUS.register("wood_crate_menu", () -> MenuRegistry.ofExtended(CrateMenu::new));
    /**
     * CrateMenu.menuTypeFor picks this type when the crate's block state is ModBlocks.IRON_CRATE
     * and WOOD_CRATE_MENU otherwise, so both entries must stay registered though they build the
     * same class.
     */
    public static final RegistrySupplier<class_3917<CrateMenu>> IRON_CRATE_MENU =
            MENUS.register("iron_crate_menu", () -> MenuRegistry.ofExtended(CrateMenu::new));

    /**
     * Call once during mod setup. Until then a menu constructor's get(), such as
     * EMBRYONIC_MACHINE_MENU.get(), has no registered entry to return.
     */
    public static void register() {
        MENUS.register();
    }
}
