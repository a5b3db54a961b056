/*
 * Generates entity type tags for the jurassicrevived namespace, handing itself to
 * ModEntityTagProvider.registerEntityTags as the EntityTagHelper that receives tag contents.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class NeoForgeEntityTagProvider extends EntityTypeTagsProvider implements ModEntityTagProvider.EntityTagHelper {

    public NeoForgeEntityTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                     @Nullable ExistingFileHelper existingFileHelper) {
        // Tag files are written under the jurassicrevived namespace.
        super(output, lookupProvider, "jurassicrevived", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Tag contents come from ModEntityTagProvider, not from this class.
        ModEntityTagProvider.registerEntityTags(this);
    }

    @Override
    public void tag(TagKey<EntityType<?>> tag, EntityType<?>... entityTypes) {
        // Gets the builder for this tag key and appends every given entity type to it.
        tag(tag).add(entityTypes);
    }
}
