/*
 * Builds loot tables for the mod's blocks on the game's block loot sub-provider. The generation
 * hook passes this object to ModBlockLootTableProvider.registerBlockLootTables, which builds the
 * tables through the BlockLootHelper methods below, while getKnownBlocks limits coverage to
 * ModBlocks.BLOCKS.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.StreamSupport;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class ForgeBlockLootTableProvider extends BlockLootSubProvider implements ModBlockLootTableProvider.BlockLootHelper {
    public ForgeBlockLootTableProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    protected void m_245660_() {
        ModBlockLootTableProvider.registerBlockLootTables(this);
    }

    /**
     * These overrides only forward to the superclass, making the inherited operations public for
     * the shared registration code.
     */
    @Override
    public void m_245724_(Block block) {
        super.m_245724_(block);
    }

    @Override
    public void m_247577_(Block block, LootTable.Builder builder) {
        super.m_247577_(block, builder);
    }

    @Override
    public LootTable.Builder createMultipleOreDrops(Block block, Item item, float minDrops, float maxDrops) {
        // Count is drawn uniformly from minDrops to maxDrops, e.g. 2 and 5 give 2 to 5, and
        // ApplyBonusCount then raises it by the level of Enchantments.f_44987_; two inherited
        // helpers then wrap the entry with the block.
        return m_247502_(block, m_246108_(block, LootItem.m_79579_(item).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(minDrops, maxDrops))).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    public LootTable.Builder createPotFlowerItemTable(Block block) {
        return super.m_245602_(block);
    }

    protected Iterable<Block> getKnownBlocks()
    {
        // Resolves each supplier with get into a list; an empty ModBlocks.BLOCKS gives an empty
        // list.
        return StreamSupport.stream(ModBlocks.BLOCKS.spliterator(), false).map(Supplier::get).toList();
    }
}
