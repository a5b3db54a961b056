// Stand-in for dev.architectury.core.item.ArchitecturySpawnEggItem (Architectury API 13), written for running this project here.
package dev.architectury.core.item;

import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;

/** A spawn egg whose entity type is looked up only when the egg is used, so it may be made before the type is registered. */
public class ArchitecturySpawnEggItem extends class_1826 {
    private final RegistrySupplier<? extends class_1299<? extends class_1308>> entityType;

    public ArchitecturySpawnEggItem(RegistrySupplier<? extends class_1299<? extends class_1308>> entityType, int backgroundColor, int highlightColor, class_1792.class_1793 properties) {
        super(null, backgroundColor, highlightColor, properties);
        this.entityType = entityType;
    }

    /** getEntityType: the type the supplier holds, looked up at use */
    @Override
    public class_1299<?> method_8015(class_1799 stack) {
        return entityType.get();
    }
}
