/*
 * Builds entity type tags under the namespace "jurassicrevived". The tag step passes this object
 * to ModEntityTagProvider.registerEntityTags, which fills tags through the varargs tag method.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ForgeEntityTagProvider extends EntityTypeTagsProvider implements ModEntityTagProvider.EntityTagHelper
{
    public ForgeEntityTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                @Nullable ExistingFileHelper existingFileHelper)
    {
        super(output, lookupProvider, "jurassicrevived", existingFileHelper);
    }

    protected void m_6577_(HolderLookup.Provider provider)
    {
        // The lookup provider argument goes unused; all entries come from the shared registration
        // code.
        ModEntityTagProvider.registerEntityTags(this);

    }

    @Override
    public void tag(TagKey<EntityType<?>> tag, EntityType<?> ... entityTypes)
    {
        // Gets the builder for the tag and adds every given type; no types adds nothing.
        this.m_206424_(tag).m_255179_(entityTypes);
    }

}
