/*
 * Builds loot tables for the mod's entity types. The generation hook hands this object to
 * ModEntityLootTableProvider.registerEntityLootTables, which adds tables through the public
 * m_245309_ forwarder, and getKnownEntityTypes limits coverage to ModEntities.ENTITIES.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.welraria.jurassicrevived.entity.ModEntities;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.NotNull;

public class ForgeEntityLootTableProvider extends EntityLootSubProvider implements ModEntityLootTableProvider.EntityLootHelper {

    public ForgeEntityLootTableProvider() {
        super(FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    public void m_246942_() {
        ModEntityLootTableProvider.registerEntityLootTables(this);
    }

    @Override
    public void m_245309_(EntityType<?> pEntityType, LootTable.Builder pTable)
    {
        super.m_245309_(pEntityType, pTable);
    }

    @NotNull
    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes()
    {
        // A stream can be consumed once, so each call makes a fresh one; suppliers resolve lazily
        // as it is read.
        return StreamSupport.stream(ModEntities.ENTITIES.spliterator(), false).map(Supplier::get);
    }

}
