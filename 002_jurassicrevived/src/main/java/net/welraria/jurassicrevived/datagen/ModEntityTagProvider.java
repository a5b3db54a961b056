package net.welraria.jurassicrevived.datagen;

import net.welraria.jurassicrevived.entity.ModEntities;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Lists the entity type tags of the mod's entities and leaves storing them to the EntityTagHelper
 * it is handed, so one list serves every loader's tag provider.
 */
public class ModEntityTagProvider {
    /**
     * The vanilla tag whose members take no fall damage, keyed by its id.
     */
    private static final class_6862<class_1299<?>> FALL_DAMAGE_IMMUNE =
            class_6862.method_40092(class_7924.field_41266, class_2960.method_60656("fall_damage_immune"));

    public static void registerEntityTags(EntityTagHelper helper) {
        // The pterosaurs return false from method_5747, so a fall never hurts them. The tag says
        // the same to vanilla code that checks the type before any damage is worked out.
        helper.tag(FALL_DAMAGE_IMMUNE,
                ModEntities.ARAMBOURGIANIA.get(), ModEntities.CEARADACTYLUS.get(), ModEntities.GEOSTERNBERGIA.get(),
                ModEntities.GUIDRACO.get(), ModEntities.LUDODACTYLUS.get(), ModEntities.MOGANOPTERUS.get(),
                ModEntities.NYCTOSAURUS.get(), ModEntities.PTERANODON.get(), ModEntities.PTERODAUSTRO.get(),
                ModEntities.QUETZALCOATLUS.get(), ModEntities.TAPEJARA.get(), ModEntities.TROPEOGNATHUS.get(),
                ModEntities.TUPUXUARA.get(), ModEntities.ZHENYUANOPTERUS.get());
    }

    /**
     * Takes the tag with all of its types in one call; repeated calls for one tag add up.
     */
    public interface EntityTagHelper {
        void tag(class_6862<class_1299<?>> tag, class_1299<?>... types);
    }
}
