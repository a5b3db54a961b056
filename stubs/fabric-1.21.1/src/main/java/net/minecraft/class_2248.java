// Stand-in for net.minecraft.block.Block (Minecraft 1.21.1, intermediary class_2248), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Block: a kind of block, with its states and the world-facing behaviour of breaking, placing and dropping. */
public class class_2248 extends class_4970 implements class_1935 {
    /** STATE_IDS: every state of every block made so far, by raw id */
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    private static final Map<class_2680, Integer> STATE_TO_ID = new IdentityHashMap<>();

    /** stateManager */
    protected final class_2689<class_2248, class_2680> field_10647;
    /** defaultState */
    private class_2680 field_10646;
    /** cachedItem */
    private class_1792 field_17562;
    /** translationKey */
    private String field_10634;

    /** CODEC for a plain block */
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        this.method_9590(this.field_10647.method_11664());
        synchronized (STATE_IDS) {
            for (class_2680 s : field_10647.method_11662()) {
                STATE_TO_ID.put(s, STATE_IDS.size());
                STATE_IDS.add(s);
            }
        }
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return field_46280;
    }

    /** getRawIdFromState */
    public static int method_9507(class_2680 state) {
        if (state == null) return 0;
        Integer i = STATE_TO_ID.get(state);
        return i == null ? -1 : i;
    }

    /** createCuboidShape(minX..maxZ in sixteenths of a block) */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** appendProperties */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.field_10646 = state;
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return field_10646;
    }

    /** getPlacementState: the default state */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** onBreak: called before the block is removed by a player; returns the state that was broken */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        world.method_8444(player, 2001, pos, method_9507(state));
        return state;
    }

    /** onBroken: after a player removed the block */
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    /** afterBreak: a survival player broke the block; it drops its loot as mined with the tool */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        dropStacks(state, world, pos, tool);
    }

    /** randomDisplayTick (client) */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** appendTooltip */
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** dropStacks(state, world, pos, blockEntity) */
    public static void method_9610(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity) {
        dropStacks(state, world, pos, class_1799.field_8037);
    }

    /**
     * Stand-in for getDroppedStacks + dropStack: the roll of the block's loot table from the data
     * on the class path (data/&lt;ns&gt;/loot_table/blocks/&lt;path&gt;.json). A mod block with no table drops
     * nothing, as in the game; a vanilla block, whose data is not shipped here, drops itself.
     * Tools carry no enchantments here, so every enchantment level reads 0.
     */
    private static void dropStacks(class_2680 state, class_1937 world, class_2338 pos, class_1799 tool) {
        if (world.field_9236 || state.method_26204().field_23155.dropsNothing) return;
        class_5321<class_52> key = state.method_26204().method_26162();
        com.google.gson.JsonObject table = standin.fabric.loot.LootTableRunner.load(key);
        if (table != null) {
            standin.fabric.loot.LootTableRunner.Context context = standin.fabric.loot.LootTableRunner.Context.ofTool(
                    tool == null ? class_1799.field_8037 : tool, world.method_8409(), enchantment -> 0);
            for (class_1799 stack : standin.fabric.loot.LootTableRunner.roll(table, context)) method_9577(world, pos, stack);
            return;
        }
        if (!key.method_29177().method_12836().equals("minecraft")) return;
        class_1792 item = state.method_26204().method_8389();
        if (item != null && item != class_1802.field_8162) {
            method_9577(world, pos, new class_1799(item));
        }
    }

    /** dropStack(world, pos, stack): puts the stack into the world as a dropped item */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (!world.field_9236 && !stack.method_7960()) {
            world.dropStackAt(pos, stack);
        }
    }

    /** asItem: the item registered for this block, or air */
    @Override
    public class_1792 method_8389() {
        if (field_17562 == null || field_17562 == class_1802.field_8162) {
            field_17562 = class_1792.method_7867(this);
        }
        return field_17562;
    }

    @Override
    protected class_2248 method_26160() {
        return this;
    }

    /** getTranslationKey */
    public String method_9539() {
        if (field_10634 == null) {
            class_2960 id = class_7923.field_41175.method_10221(this);
            field_10634 = id.method_42093("block");
        }
        return field_10634;
    }

    /** getRegistryEntry */
    public class_6880<class_2248> method_40142() {
        return class_7923.field_41175.method_47983(this);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_29113(this).map(class_5321::method_29177).orElse(null);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}
