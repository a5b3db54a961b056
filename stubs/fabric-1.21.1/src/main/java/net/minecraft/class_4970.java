// Stand-in for net.minecraft.block.AbstractBlock (Minecraft 1.21.1, intermediary class_4970), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * AbstractBlock: the per-state behaviour of a block, with the plain defaults. Block states (class_4971) forward
 * to these methods.
 */
public abstract class class_4970 {
    /** settings */
    protected final class_2251 field_23155;
    /** collidable */
    protected final boolean field_23159;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
    }

    /** getCodec */
    protected abstract MapCodec<? extends class_2248> method_53969();

    /** createCodec(factory): a codec that makes the block from default settings */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    /** asItem */
    public abstract class_1792 method_8389();

    /** asBlock */
    protected abstract class_2248 method_26160();

    /** getLootTableKey: "namespace:blocks/path" in the loot table registry, from the block's registered id */
    public class_5321<class_52> method_26162() {
        class_2960 id = class_7923.field_41175.method_10221(method_26160());
        if (id == null) throw new IllegalStateException("Block is not registered: " + this);
        // The key always comes from the registered id, even for blocks set with dropsNothing; in
        // the game those blocks get the empty loot table instead.
        return class_5321.method_29179(class_7924.field_50079, id.method_45138("blocks/"));
    }

    /** onUseWithItem: default passes on to onUse */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse: default passes */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getOutlineShape: a full cube */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline when collidable, else empty */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    /** getRenderType */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** onBlockAdded */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /** onStateReplaced: removes the block entity when the block changes */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
    }

    /** scheduledTick */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** onSyncedBlockEvent */
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        return false;
    }

    /** rotate */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** mirror */
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    /** hasComparatorOutput */
    protected boolean method_9498(class_2680 state) {
        return false;
    }

    /** getComparatorOutput */
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    /** getStateForNeighborUpdate */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** neighborUpdate */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    /** Settings: the plain properties every block is built from. */
    public static class class_2251 {
        boolean collidable = true;
        boolean dropsNothing;
        boolean air;
        boolean replaceable;

        private class_2251() {
        }

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** copy(block): the other block's settings */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 o = block.field_23155, s = new class_2251();
            s.collidable = o.collidable;
            s.dropsNothing = o.dropsNothing;
            s.air = o.air;
            s.replaceable = o.replaceable;
            return s;
        }

        /** noCollision */
        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            // nonOpaque is ignored in this stub, while the game's Settings marks the block as not
            // opaque.
            return this;
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            // Both values are dropped here, while the game's Settings stores the hardness and the
            // blast resistance.
            return this;
        }

        /** strength(both) */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** breakInstantly */
        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        /** requiresTool */
        public class_2251 method_29292() {
            // requiresTool is ignored here, while the game's Settings makes the block need the
            // right tool to drop its loot.
            return this;
        }

        /** dropsNothing */
        public class_2251 method_42327() {
            dropsNothing = true;
            return this;
        }

        /** air */
        public class_2251 method_26250() {
            air = true;
            return this;
        }

        /** replaceable */
        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        /** luminance(state -> level) */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            // The luminance function is dropped here, unlike the game's Settings, which keeps it
            // to give each state its light level.
            return this;
        }

        /** sounds(soundGroup) */
        public class_2251 method_9626(class_2498 soundGroup) {
            // The sound group is dropped here, while the game's Settings keeps it for the block's
            // sounds.
            return this;
        }
    }

    /** AbstractBlockState: a block with one combination of property values; forwards to the block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
            // The codec argument is not passed on here, while the game's State keeps it.
            super(block, propertyMap);
        }

        /** asBlockState */
        protected abstract class_2680 method_26233();

        /** getBlock */
        public class_2248 method_26204() {
            return field_24739;
        }

        /** isOf(block) */
        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        /** isIn(tag) */
        public boolean method_26164(class_6862<class_2248> tag) {
            return field_24739.method_40142().method_40220(tag);
        }

        /** isAir */
        public boolean method_26215() {
            return field_24739.field_23155.air;
        }

        /** isReplaceable */
        public boolean method_45474() {
            return field_24739.field_23155.replaceable || method_26215();
        }

        /** hasBlockEntity */
        public boolean method_31709() {
            return field_24739 instanceof class_2343;
        }

        /** getBlockEntityTicker */
        @SuppressWarnings("unchecked")
        public <T extends class_2586> class_5558<T> method_31708(class_1937 world, class_2591<T> type) {
            return field_24739 instanceof class_2343 p ? p.method_31645(world, method_26233(), type) : null;
        }

        /** rotate */
        public class_2680 method_26186(class_2470 rotation) {
            return field_24739.method_9598(method_26233(), rotation);
        }

        /** mirror */
        public class_2680 method_26185(class_2415 mirror) {
            return field_24739.method_9569(method_26233(), mirror);
        }

        /** onUseWithItem */
        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        /** onUse */
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        /** getOutlineShape(world, pos, context) */
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9530(method_26233(), world, pos, context);
        }

        /** getCollisionShape(world, pos, context) */
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9549(method_26233(), world, pos, context);
        }

        /** blocksMovement */
        public boolean method_51366() {
            return field_24739.field_23159 && !method_26215();
        }

        /** onBlockAdded */
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            field_24739.method_9615(method_26233(), world, pos, oldState, notify);
        }

        /** onStateReplaced */
        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            field_24739.method_9536(method_26233(), world, pos, newState, moved);
        }

        /** scheduledTick */
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9588(method_26233(), world, pos, random);
        }

        /** onSyncedBlockEvent */
        public boolean method_26177(class_1937 world, class_2338 pos, int type, int data) {
            return field_24739.method_9592(method_26233(), world, pos, type, data);
        }

        /** neighborUpdate */
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        /** getComparatorOutput(world, pos): the signal a comparator reads from the block */
        public int method_26176(class_1937 world, class_2338 pos) {
            return field_24739.method_9572(method_26233(), world, pos);
        }

        /** getStateForNeighborUpdate */
        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559(method_26233(), direction, neighborState, world, pos, neighborPos);
        }
    }
}
