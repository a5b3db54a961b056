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
    /** resistance */
    protected final float field_23160;
    /** randomTicks */
    protected final boolean field_23161;
    /** dynamicBounds */
    protected final boolean field_23163;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23160 = settings.resistance;
        this.field_23161 = settings.randomTicks;
        this.field_23163 = settings.dynamicBounds;
    }

    /** getCodec */
    protected abstract MapCodec<? extends class_2248> method_53969();

    /** createCodec(factory): a codec that makes the block from default settings */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    /** getSettings */
    public class_2251 method_54095() {
        return field_23155;
    }

    /** asItem */
    public abstract class_1792 method_8389();

    /** asBlock */
    protected abstract class_2248 method_26160();

    /** getLootTableKey: "namespace:blocks/path" in the loot table registry, from the block's registered id */
    public class_5321<class_52> method_26162() {
        class_2960 id = class_7923.field_41175.method_10221(method_26160());
        if (id == null) throw new IllegalStateException("Block is not registered: " + this);
        return class_5321.method_29179(class_7924.field_50079, id.method_45138("blocks/"));
    }

    /** getHardness */
    public float method_36555() {
        return field_23155.hardness;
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

    /** randomTick: a scheduled tick by default */
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        method_9588(state, world, pos, random);
    }

    /** hasRandomTicks */
    protected boolean method_9542(class_2680 state) {
        return field_23161;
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

    /** canPlaceAt */
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** onEntityCollision */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** emitsRedstonePower */
    protected boolean method_9506(class_2680 state) {
        return false;
    }

    /** getWeakRedstonePower */
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    /** getStrongRedstonePower */
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    /** onBlockBreakStart */
    protected void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
    }

    /** onStacksDropped */
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }

    /** isTransparent */
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return !field_23155.opaque;
    }

    /** getOpacity */
    protected int method_9505(class_2680 state, class_1922 world, class_2338 pos) {
        return field_23155.opaque ? 15 : 0;
    }

    /** isSideInvisible */
    protected boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return false;
    }

    /** createScreenHandlerFactory: none by default */
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    /** Settings: the plain properties every block is built from. */
    public static class class_2251 {
        boolean collidable = true;
        boolean opaque = true;
        boolean randomTicks;
        boolean dynamicBounds;
        boolean toolRequired;
        boolean dropsNothing;
        boolean air;
        boolean replaceable;
        boolean solid = true;
        boolean burnable;
        float hardness;
        float resistance;
        float slipperiness = 0.6F;
        float velocityMultiplier = 1.0F;
        float jumpVelocityMultiplier = 1.0F;
        ToIntFunction<class_2680> luminance = s -> 0;
        Object soundGroup;
        Object mapColor;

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
            s.opaque = o.opaque;
            s.randomTicks = o.randomTicks;
            s.dynamicBounds = o.dynamicBounds;
            s.toolRequired = o.toolRequired;
            s.dropsNothing = o.dropsNothing;
            s.air = o.air;
            s.replaceable = o.replaceable;
            s.solid = o.solid;
            s.burnable = o.burnable;
            s.hardness = o.hardness;
            s.resistance = o.resistance;
            s.slipperiness = o.slipperiness;
            s.velocityMultiplier = o.velocityMultiplier;
            s.jumpVelocityMultiplier = o.jumpVelocityMultiplier;
            s.luminance = o.luminance;
            s.soundGroup = o.soundGroup;
            s.mapColor = o.mapColor;
            return s;
        }

        /** copyShallow(block) */
        public static class_2251 method_55226(class_4970 block) {
            return method_9630(block);
        }

        /** noCollision */
        public class_2251 method_9634() {
            collidable = false;
            opaque = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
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

        /** hardness */
        public class_2251 method_36557(float hardness) {
            this.hardness = hardness;
            return this;
        }

        /** resistance */
        public class_2251 method_36558(float resistance) {
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** ticksRandomly */
        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }

        /** dynamicBounds */
        public class_2251 method_9624() {
            dynamicBounds = true;
            return this;
        }

        /** requiresTool */
        public class_2251 method_29292() {
            toolRequired = true;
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

        /** solid */
        public class_2251 method_51369() {
            solid = true;
            return this;
        }

        /** notSolid */
        public class_2251 method_51370() {
            solid = false;
            return this;
        }

        /** burnable */
        public class_2251 method_50013() {
            burnable = true;
            return this;
        }

        /** noBlockBreakParticles */
        public class_2251 method_45477() {
            return this;
        }

        /** luminance(state -> level) */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** slipperiness */
        public class_2251 method_9628(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        /** velocityMultiplier */
        public class_2251 method_23351(float m) {
            this.velocityMultiplier = m;
            return this;
        }

        /** jumpVelocityMultiplier */
        public class_2251 method_23352(float m) {
            this.jumpVelocityMultiplier = m;
            return this;
        }

        /** sounds(soundGroup): recorded only */
        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** mapColor: recorded only */
        public class_2251 method_31710(Object mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /** Whether the block needs the right tool to drop (stand-in reader). */
        public boolean isToolRequired() {
            return toolRequired;
        }

        /** The luminance of a state (stand-in reader). */
        public int luminanceOf(class_2680 state) {
            return luminance.applyAsInt(state);
        }
    }

    /** AbstractBlockState: a block with one combination of property values; forwards to the block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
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

        /** isSolid */
        public boolean method_51367() {
            return field_24739.field_23155.solid && !method_26215();
        }

        /** isOpaque */
        public boolean method_26225() {
            return field_24739.field_23155.opaque;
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

        /** getLuminance */
        public int method_26213() {
            return field_24739.field_23155.luminance.applyAsInt(method_26233());
        }

        /** getHardness */
        public float method_26214(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.hardness;
        }

        /** isToolRequired */
        public boolean method_29291() {
            return field_24739.field_23155.toolRequired;
        }

        /** hasRandomTicks */
        public boolean method_26229() {
            return field_24739.method_9542(method_26233());
        }

        /** getRenderType */
        public class_2464 method_26217() {
            return field_24739.method_9604(method_26233());
        }

        /** rotate */
        public class_2680 method_26186(class_2470 rotation) {
            return field_24739.method_9598(method_26233(), rotation);
        }

        /** mirror */
        public class_2680 method_26185(class_2415 mirror) {
            return field_24739.method_9569(method_26233(), mirror);
        }

        /** getOutlineShape(world, pos) */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return method_26172(world, pos, class_3726.method_16194());
        }

        /** getOutlineShape(world, pos, context) */
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9530(method_26233(), world, pos, context);
        }

        /** getCollisionShape(world, pos) */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return method_26194(world, pos, class_3726.method_16194());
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

        /** randomTick */
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(method_26233(), world, pos, random);
        }

        /** onSyncedBlockEvent */
        public boolean method_26177(class_1937 world, class_2338 pos, int type, int data) {
            return field_24739.method_9592(method_26233(), world, pos, type, data);
        }

        /** neighborUpdate */
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        /** getStateForNeighborUpdate */
        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559(method_26233(), direction, neighborState, world, pos, neighborPos);
        }

        /** canPlaceAt */
        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558(method_26233(), world, pos);
        }

        /** onEntityCollision */
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            field_24739.method_9548(method_26233(), world, pos, entity);
        }

        /** onUseWithItem */
        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        /** onUse */
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        /** onBlockBreakStart */
        public void method_26179(class_1937 world, class_2338 pos, class_1657 player) {
            field_24739.method_9606(method_26233(), world, pos, player);
        }

        /** hasComparatorOutput */
        public boolean method_26221() {
            return field_24739.method_9498(method_26233());
        }

        /** getComparatorOutput */
        public int method_26176(class_1937 world, class_2338 pos) {
            return field_24739.method_9572(method_26233(), world, pos);
        }

        /** emitsRedstonePower */
        public boolean method_26219() {
            return field_24739.method_9506(method_26233());
        }

        /** getWeakRedstonePower */
        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.method_9524(method_26233(), world, pos, direction);
        }

        /** createScreenHandlerFactory */
        public class_3908 method_26196(class_1937 world, class_2338 pos) {
            return field_24739.method_17454(method_26233(), world, pos);
        }
    }
}
