/*
 * Declares which mod items belong to six item tags from ModTags.Items (tissues, DNA, syringes,
 * eggs, fossils and skulls), as a subclass of the Minecraft ItemTagsProvider data generator. The
 * constructor only forwards its inputs to the parent along with the fixed namespace string
 * "jurassicrevived". The overridden m_6577_ then takes one tag key at a time, passes it to
 * m_206424_, and chains m_255245_ calls on the returned object, one per registered item. Each
 * block reads ModItems entries through get() while the method runs, not when the generator is
 * built. Nothing is shared between the blocks, so they can be reordered or extended independently.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps no fields of its own; all state needed for output lives in the parent ItemTagsProvider,
 * which receives it through the constructor below.
 */
public class ModItemTagGenerator extends ItemTagsProvider {

    /**
     * All four arguments are supplied by whatever registers this generator; the lookup and
     * block-tag inputs are CompletableFutures, so they may still be pending when the constructor
     * runs, and existingFileHelper is allowed to be null as its annotation states.
     */
    public ModItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider,
                               CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The literal "jurassicrevived" is the namespace handed to the parent, so if the mod's
        // namespace ever changes this string must change with it; the remaining arguments pass
        // through unchanged and in the same order they were received.
        super(packOutput, lookupProvider, blockTags, "jurassicrevived", existingFileHelper);
    }

    /**
     * Builds every tag's contents in one pass; the provider parameter is accepted to match the
     * parent signature but none of the blocks below read it. Each statement starts from a
     * ModTags.Items key and then adds items by chaining, so a new species means adding one line to
     * each relevant block.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Tissue tag: 32 entries, one per species, covering the first fifteen species, then
        // Baryonyx through Therizinosaurus, and ending with Distortus rex. The closing semicolon
        // sits on its own line so a new entry can be inserted just above it without editing the
        // previous line.
        m_206424_(ModTags.Items.TISSUES)
                .m_255245_(ModItems.APATOSAURUS_TISSUE.get())
                .m_255245_(ModItems.ALBERTOSAURUS_TISSUE.get())
                .m_255245_(ModItems.BRACHIOSAURUS_TISSUE.get())
                .m_255245_(ModItems.CERATOSAURUS_TISSUE.get())
                .m_255245_(ModItems.COMPSOGNATHUS_TISSUE.get())
                .m_255245_(ModItems.DILOPHOSAURUS_TISSUE.get())
                .m_255245_(ModItems.DIPLODOCUS_TISSUE.get())
                .m_255245_(ModItems.GALLIMIMUS_TISSUE.get())
                .m_255245_(ModItems.INDOMINUS_REX_TISSUE.get())
                .m_255245_(ModItems.OURANOSAURUS_TISSUE.get())
                .m_255245_(ModItems.PARASAUROLOPHUS_TISSUE.get())
                .m_255245_(ModItems.SPINOSAURUS_TISSUE.get())
                .m_255245_(ModItems.TRICERATOPS_TISSUE.get())
                .m_255245_(ModItems.TYRANNOSAURUS_REX_TISSUE.get())
                .m_255245_(ModItems.VELOCIRAPTOR_TISSUE.get())
                .m_255245_(ModItems.BARYONYX_TISSUE.get())
                .m_255245_(ModItems.CARNOTAURUS_TISSUE.get())
                .m_255245_(ModItems.CONCAVENATOR_TISSUE.get())
                .m_255245_(ModItems.DEINONYCHUS_TISSUE.get())
                .m_255245_(ModItems.EDMONTOSAURUS_TISSUE.get())
                .m_255245_(ModItems.GIGANOTOSAURUS_TISSUE.get())
                .m_255245_(ModItems.GUANLONG_TISSUE.get())
                .m_255245_(ModItems.HERRERASAURUS_TISSUE.get())
                .m_255245_(ModItems.MAJUNGASAURUS_TISSUE.get())
                .m_255245_(ModItems.PROCOMPSOGNATHUS_TISSUE.get())
                .m_255245_(ModItems.PROTOCERATOPS_TISSUE.get())
                .m_255245_(ModItems.RUGOPS_TISSUE.get())
                .m_255245_(ModItems.SHANTUNGOSAURUS_TISSUE.get())
                .m_255245_(ModItems.STEGOSAURUS_TISSUE.get())
                .m_255245_(ModItems.STYRACOSAURUS_TISSUE.get())
                .m_255245_(ModItems.THERIZINOSAURUS_TISSUE.get())
                .m_255245_(ModItems.DISTORTUS_REX_TISSUE.get())
        ;

        // DNA tag: the same 32 species in the same order as the tissue block, each using its _DNA
        // item, so a species present in one block should normally be mirrored here to keep the two
        // lists parallel.
        m_206424_(ModTags.Items.DNA)
                .m_255245_(ModItems.APATOSAURUS_DNA.get())
                .m_255245_(ModItems.ALBERTOSAURUS_DNA.get())
                .m_255245_(ModItems.BRACHIOSAURUS_DNA.get())
                .m_255245_(ModItems.CERATOSAURUS_DNA.get())
                .m_255245_(ModItems.COMPSOGNATHUS_DNA.get())
                .m_255245_(ModItems.DILOPHOSAURUS_DNA.get())
                .m_255245_(ModItems.DIPLODOCUS_DNA.get())
                .m_255245_(ModItems.GALLIMIMUS_DNA.get())
                .m_255245_(ModItems.INDOMINUS_REX_DNA.get())
                .m_255245_(ModItems.OURANOSAURUS_DNA.get())
                .m_255245_(ModItems.PARASAUROLOPHUS_DNA.get())
                .m_255245_(ModItems.SPINOSAURUS_DNA.get())
                .m_255245_(ModItems.TRICERATOPS_DNA.get())
                .m_255245_(ModItems.TYRANNOSAURUS_REX_DNA.get())
                .m_255245_(ModItems.VELOCIRAPTOR_DNA.get())
                .m_255245_(ModItems.BARYONYX_DNA.get())
                .m_255245_(ModItems.CARNOTAURUS_DNA.get())
                .m_255245_(ModItems.CONCAVENATOR_DNA.get())
                .m_255245_(ModItems.DEINONYCHUS_DNA.get())
                .m_255245_(ModItems.EDMONTOSAURUS_DNA.get())
                .m_255245_(ModItems.GIGANOTOSAURUS_DNA.get())
                .m_255245_(ModItems.GUANLONG_DNA.get())
                .m_255245_(ModItems.HERRERASAURUS_DNA.get())
                .m_255245_(ModItems.MAJUNGASAURUS_DNA.get())
                .m_255245_(ModItems.PROCOMPSOGNATHUS_DNA.get())
                .m_255245_(ModItems.PROTOCERATOPS_DNA.get())
                .m_255245_(ModItems.RUGOPS_DNA.get())
                .m_255245_(ModItems.SHANTUNGOSAURUS_DNA.get())
                .m_255245_(ModItems.STEGOSAURUS_DNA.get())
                .m_255245_(ModItems.STYRACOSAURUS_DNA.get())
                .m_255245_(ModItems.THERIZINOSAURUS_DNA.get())
                .m_255245_(ModItems.DISTORTUS_REX_DNA.get())
        ;

        // Syringe tag: again the same 32 species in the same sequence, drawn from the _SYRINGE
        // items. Since every get() call here runs while tags are generated, each referenced item
        // must already be available from ModItems by the time this method executes, or the chain
        // stops at that entry.
        m_206424_(ModTags.Items.SYRINGES)
                .m_255245_(ModItems.APATOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.ALBERTOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.BRACHIOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.CERATOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.COMPSOGNATHUS_SYRINGE.get())
                .m_255245_(ModItems.DILOPHOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.DIPLODOCUS_SYRINGE.get())
                .m_255245_(ModItems.GALLIMIMUS_SYRINGE.get())
                .m_255245_(ModItems.INDOMINUS_REX_SYRINGE.get())
                .m_255245_(ModItems.OURANOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.PARASAUROLOPHUS_SYRINGE.get())
                .m_255245_(ModItems.SPINOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.TRICERATOPS_SYRINGE.get())
                .m_255245_(ModItems.TYRANNOSAURUS_REX_SYRINGE.get())
                .m_255245_(ModItems.VELOCIRAPTOR_SYRINGE.get())
                .m_255245_(ModItems.BARYONYX_SYRINGE.get())
                .m_255245_(ModItems.CARNOTAURUS_SYRINGE.get())
                .m_255245_(ModItems.CONCAVENATOR_SYRINGE.get())
                .m_255245_(ModItems.DEINONYCHUS_SYRINGE.get())
                .m_255245_(ModItems.EDMONTOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.GIGANOTOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.GUANLONG_SYRINGE.get())
                .m_255245_(ModItems.HERRERASAURUS_SYRINGE.get())
                .m_255245_(ModItems.MAJUNGASAURUS_SYRINGE.get())
                .m_255245_(ModItems.PROCOMPSOGNATHUS_SYRINGE.get())
                .m_255245_(ModItems.PROTOCERATOPS_SYRINGE.get())
                .m_255245_(ModItems.RUGOPS_SYRINGE.get())
                .m_255245_(ModItems.SHANTUNGOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.STEGOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.STYRACOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.THERIZINOSAURUS_SYRINGE.get())
                .m_255245_(ModItems.DISTORTUS_REX_SYRINGE.get())
        ;

        // Egg tag: 32 entries matching the three blocks above species for species, using the _EGG
        // items.
        m_206424_(ModTags.Items.EGGS)
                .m_255245_(ModItems.APATOSAURUS_EGG.get())
                .m_255245_(ModItems.ALBERTOSAURUS_EGG.get())
                .m_255245_(ModItems.BRACHIOSAURUS_EGG.get())
                .m_255245_(ModItems.CERATOSAURUS_EGG.get())
                .m_255245_(ModItems.COMPSOGNATHUS_EGG.get())
                .m_255245_(ModItems.DILOPHOSAURUS_EGG.get())
                .m_255245_(ModItems.DIPLODOCUS_EGG.get())
                .m_255245_(ModItems.GALLIMIMUS_EGG.get())
                .m_255245_(ModItems.INDOMINUS_REX_EGG.get())
                .m_255245_(ModItems.OURANOSAURUS_EGG.get())
                .m_255245_(ModItems.PARASAUROLOPHUS_EGG.get())
                .m_255245_(ModItems.SPINOSAURUS_EGG.get())
                .m_255245_(ModItems.TRICERATOPS_EGG.get())
                .m_255245_(ModItems.TYRANNOSAURUS_REX_EGG.get())
                .m_255245_(ModItems.VELOCIRAPTOR_EGG.get())
                .m_255245_(ModItems.BARYONYX_EGG.get())
                .m_255245_(ModItems.CARNOTAURUS_EGG.get())
                .m_255245_(ModItems.CONCAVENATOR_EGG.get())
                .m_255245_(ModItems.DEINONYCHUS_EGG.get())
                .m_255245_(ModItems.EDMONTOSAURUS_EGG.get())
                .m_255245_(ModItems.GIGANOTOSAURUS_EGG.get())
                .m_255245_(ModItems.GUANLONG_EGG.get())
                .m_255245_(ModItems.HERRERASAURUS_EGG.get())
                .m_255245_(ModItems.MAJUNGASAURUS_EGG.get())
                .m_255245_(ModItems.PROCOMPSOGNATHUS_EGG.get())
                .m_255245_(ModItems.PROTOCERATOPS_EGG.get())
                .m_255245_(ModItems.RUGOPS_EGG.get())
                .m_255245_(ModItems.SHANTUNGOSAURUS_EGG.get())
                .m_255245_(ModItems.STEGOSAURUS_EGG.get())
                .m_255245_(ModItems.STYRACOSAURUS_EGG.get())
                .m_255245_(ModItems.THERIZINOSAURUS_EGG.get())
                .m_255245_(ModItems.DISTORTUS_REX_EGG.get())
        ;

        // Fossil tag: only 30 entries, because this list has no Indominus rex or Distortus rex
        // line, and Parasaurolophus is placed before Ouranosaurus here, unlike the earlier blocks.
        // Items come from the _SKULL_FOSSIL constants, so a species must have that constant in
        // ModItems before it can be added to this list.
        m_206424_(ModTags.Items.FOSSILS)
                .m_255245_(ModItems.APATOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.ALBERTOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.BRACHIOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.CERATOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.COMPSOGNATHUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.DILOPHOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.DIPLODOCUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.GALLIMIMUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.PARASAUROLOPHUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.OURANOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.SPINOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.TRICERATOPS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.TYRANNOSAURUS_REX_SKULL_FOSSIL.get())
                .m_255245_(ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get())
                .m_255245_(ModItems.BARYONYX_SKULL_FOSSIL.get())
                .m_255245_(ModItems.CARNOTAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.CONCAVENATOR_SKULL_FOSSIL.get())
                .m_255245_(ModItems.DEINONYCHUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.EDMONTOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.GIGANOTOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.GUANLONG_SKULL_FOSSIL.get())
                .m_255245_(ModItems.HERRERASAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.MAJUNGASAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.PROCOMPSOGNATHUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.PROTOCERATOPS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.RUGOPS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.SHANTUNGOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.STEGOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.STYRACOSAURUS_SKULL_FOSSIL.get())
                .m_255245_(ModItems.THERIZINOSAURUS_SKULL_FOSSIL.get())
        ;

        // Skull tag: 32 entries drawn from the FRESH_ prefixed constants, including Indominus rex
        // and Distortus rex, with the Parasaurolophus and Ouranosaurus order matching the fossil
        // block rather than the first four.
        m_206424_(ModTags.Items.SKULLS)
                .m_255245_(ModItems.FRESH_APATOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_ALBERTOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_BRACHIOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_CERATOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_COMPSOGNATHUS_SKULL.get())
                .m_255245_(ModItems.FRESH_DILOPHOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_DIPLODOCUS_SKULL.get())
                .m_255245_(ModItems.FRESH_GALLIMIMUS_SKULL.get())
                .m_255245_(ModItems.FRESH_INDOMINUS_REX_SKULL.get())
                .m_255245_(ModItems.FRESH_PARASAUROLOPHUS_SKULL.get())
                .m_255245_(ModItems.FRESH_OURANOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_SPINOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_TRICERATOPS_SKULL.get())
                .m_255245_(ModItems.FRESH_TYRANNOSAURUS_REX_SKULL.get())
                .m_255245_(ModItems.FRESH_VELOCIRAPTOR_SKULL.get())
                .m_255245_(ModItems.FRESH_BARYONYX_SKULL.get())
                .m_255245_(ModItems.FRESH_CARNOTAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_CONCAVENATOR_SKULL.get())
                .m_255245_(ModItems.FRESH_DEINONYCHUS_SKULL.get())
                .m_255245_(ModItems.FRESH_EDMONTOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_GIGANOTOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_GUANLONG_SKULL.get())
                .m_255245_(ModItems.FRESH_HERRERASAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_MAJUNGASAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_PROCOMPSOGNATHUS_SKULL.get())
                .m_255245_(ModItems.FRESH_PROTOCERATOPS_SKULL.get())
                .m_255245_(ModItems.FRESH_RUGOPS_SKULL.get())
                .m_255245_(ModItems.FRESH_SHANTUNGOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_STEGOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_STYRACOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_THERIZINOSAURUS_SKULL.get())
                .m_255245_(ModItems.FRESH_DISTORTUS_REX_SKULL.get())
        ;
    }

    /**
     * Overrides a parent method with a value that never depends on constructor arguments or
     * generated tags.
     */
    @Override
    public String m_6055_() {
        // Constant label text; changing it has no effect on which items any tag contains.
        return "Item Tags";
    }
}
