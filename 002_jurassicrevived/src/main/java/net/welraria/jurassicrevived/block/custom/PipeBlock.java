package net.welraria.jurassicrevived.block.custom;

import dev.architectury.fluid.FluidStack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.welraria.jurassicrevived.config.JRConfig;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.platform.FabricTransferHelper;
import net.welraria.jurassicrevived.platform.services.ITransferHelper;
import net.welraria.jurassicrevived.platform.transfer.PlatformEnergyHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.PlatformItemHandler;
import net.welraria.jurassicrevived.util.PipeBlockPropertyUtil;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * A pipe that carries one kind of thing: items, fluid or power. On each of its six faces it joins a
 * pipe of the same kind (PIPE) or a block entity that holds what it carries (BLOCK), and it redoes
 * a face whenever the block beside it changes.
 *
 * Once a second, on the server, each pipe takes from the blocks joined to it and hands on to every
 * block joined anywhere along its run of pipes, up to JRConfig.itemsPerSecond items,
 * milliBucketsPerSecond of fluid or fePerSecond of energy. Nothing goes back into the block it came
 * from, nor into a block of the same kind (crate to crate, tank to tank, power cell to power cell),
 * so two stores never pass the same things back and forth.
 */
public class PipeBlock extends class_2248 {

    /**
     * How a face of a pipe is joined.
     */
    public enum ConnectionType implements class_3542 {
        NONE("none"),
        PIPE("pipe"),
        BLOCK("block");

        private final String name;

        ConnectionType(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }

        /**
         * Whether the face has anything on it (a pipe or a block).
         */
        public boolean isConnected() {
            return this != NONE;
        }
    }

    /**
     * What a pipe carries.
     */
    public enum PipeType {
        ITEM,
        FLUID,
        POWER
    }

    public static final class_2754<ConnectionType> DOWN = class_2754.method_11850("down", ConnectionType.class);
    public static final class_2754<ConnectionType> UP = class_2754.method_11850("up", ConnectionType.class);
    public static final class_2754<ConnectionType> NORTH = class_2754.method_11850("north", ConnectionType.class);
    public static final class_2754<ConnectionType> SOUTH = class_2754.method_11850("south", ConnectionType.class);
    public static final class_2754<ConnectionType> WEST = class_2754.method_11850("west", ConnectionType.class);
    public static final class_2754<ConnectionType> EAST = class_2754.method_11850("east", ConnectionType.class);

    /**
     * Ticks between two transfers: the rates are per second.
     */
    public static final int TRANSFER_INTERVAL = 20;

    /**
     * No run of pipes is followed past this many pipes.
     */
    private static final int MAX_NETWORK_SIZE = 1024;

    private static final ITransferHelper TRANSFER = new FabricTransferHelper();

    /**
     * Pixel units: the 6 x 6 x 6 core, and one arm from it to each joined face.
     */
    public static final class_265 CORE = class_2248.method_9541(5, 5, 5, 11, 11, 11);
    private static final class_265 DOWN_ARM = class_2248.method_9541(5, 0, 5, 11, 5, 11);
    private static final class_265 UP_ARM = class_2248.method_9541(5, 11, 5, 11, 16, 11);
    private static final class_265 NORTH_ARM = class_2248.method_9541(5, 5, 0, 11, 11, 5);
    private static final class_265 SOUTH_ARM = class_2248.method_9541(5, 5, 11, 11, 11, 16);
    private static final class_265 WEST_ARM = class_2248.method_9541(0, 5, 5, 5, 11, 11);
    private static final class_265 EAST_ARM = class_2248.method_9541(11, 5, 5, 16, 11, 11);

    private final PipeType type;

    public PipeBlock(class_4970.class_2251 properties, PipeType type) {
        super(properties);
        this.type = type;
        // Every face starts unjoined (NONE is each property's first value).
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(DOWN, UP, NORTH, SOUTH, WEST, EAST);
    }

    /**
     * How this pipe joins the block on the given side of pos.
     */
    private ConnectionType connectionTo(class_1922 level, class_2338 pos, class_2350 side) {
        class_2338 neighbourPos = pos.method_10093(side);
        class_2680 neighbour = level.method_8320(neighbourPos);
        if (neighbour.method_26204() instanceof PipeBlock pipe) {
            return pipe.type == this.type ? ConnectionType.PIPE : ConnectionType.NONE;
        }
        return holds(level.method_8321(neighbourPos), side.method_10153()) ? ConnectionType.BLOCK : ConnectionType.NONE;
    }

    /**
     * Whether the block entity holds what this pipe carries, seen from the given face of it.
     */
    private boolean holds(class_2586 be, class_2350 face) {
        if (be == null) return false;
        return switch (type) {
            case ITEM -> FabricTransferHelper.itemHandlerOf(be).isPresent();
            case FLUID -> FabricTransferHelper.fluidHandlerOf(be, face).isPresent();
            case POWER -> FabricTransferHelper.energyHandlerOf(be, face).isPresent();
        };
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = this.method_9564();
        for (class_2350 side : class_2350.values()) {
            state = state.method_11657(PipeBlockPropertyUtil.getProp(side), connectionTo(context.method_8045(), context.method_8037(), side));
        }
        return state;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // By the time neighbours are told, the new block's entity is already in place.
        return state.method_11657(PipeBlockPropertyUtil.getProp(direction), connectionTo(level, pos, direction));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_265 shape = CORE;
        if (state.method_11654(DOWN).isConnected()) shape = class_259.method_1084(shape, DOWN_ARM);
        if (state.method_11654(UP).isConnected()) shape = class_259.method_1084(shape, UP_ARM);
        if (state.method_11654(NORTH).isConnected()) shape = class_259.method_1084(shape, NORTH_ARM);
        if (state.method_11654(SOUTH).isConnected()) shape = class_259.method_1084(shape, SOUTH_ARM);
        if (state.method_11654(WEST).isConnected()) shape = class_259.method_1084(shape, WEST_ARM);
        if (state.method_11654(EAST).isConnected()) shape = class_259.method_1084(shape, EAST_ARM);
        return shape;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        class_2680 rotated = state;
        for (class_2350 side : class_2350.values()) {
            rotated = rotated.method_11657(PipeBlockPropertyUtil.getProp(rotation.method_10503(side)), state.method_11654(PipeBlockPropertyUtil.getProp(side)));
        }
        return rotated;
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2680 mirrored = state;
        for (class_2350 side : class_2350.values()) {
            mirrored = mirrored.method_11657(PipeBlockPropertyUtil.getProp(mirror.method_10343(side)), state.method_11654(PipeBlockPropertyUtil.getProp(side)));
        }
        return mirrored;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        super.method_9615(state, level, pos, oldState, isMoving);
        // Only a newly placed pipe starts its clock; a face change keeps the one already running.
        if (!level.field_9236 && !oldState.method_27852(this)) {
            level.method_39279(pos, this, TRANSFER_INTERVAL);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        transfer(level, pos, state);
        level.method_39279(pos, this, TRANSFER_INTERVAL);
    }

    /**
     * A block joined to the run of pipes: its position and the face that the pipe touches.
     */
    private record Endpoint(class_2338 pos, class_2350 face) {
    }

    /**
     * One second's worth of transfer from the blocks beside this pipe into the run's other blocks.
     */
    private void transfer(class_1937 level, class_2338 pos, class_2680 state) {
        List<Endpoint> sources = new ArrayList<>();
        for (class_2350 side : class_2350.values()) {
            if (state.method_11654(PipeBlockPropertyUtil.getProp(side)) == ConnectionType.BLOCK) {
                sources.add(new Endpoint(pos.method_10093(side), side.method_10153()));
            }
        }
        if (sources.isEmpty()) return;

        List<Endpoint> targets = findEndpoints(level, pos);
        JRConfig config = JRConfigManager.get();
        switch (type) {
            case ITEM -> moveItems(level, sources, targets, config.itemsPerSecond);
            case FLUID -> moveFluid(level, sources, targets, config.milliBucketsPerSecond);
            case POWER -> moveEnergy(level, sources, targets, config.fePerSecond);
        }
    }

    /**
     * Every block joined to the run of pipes that pos belongs to, found by following the PIPE faces.
     */
    private List<Endpoint> findEndpoints(class_1937 level, class_2338 start) {
        List<Endpoint> endpoints = new ArrayList<>();
        Set<class_2338> seen = new HashSet<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        seen.add(start);
        while (!queue.isEmpty() && seen.size() <= MAX_NETWORK_SIZE) {
            class_2338 at = queue.poll();
            class_2680 state = level.method_8320(at);
            if (!(state.method_26204() instanceof PipeBlock pipe) || pipe.type != this.type) continue;
            for (class_2350 side : class_2350.values()) {
                ConnectionType connection = state.method_11654(PipeBlockPropertyUtil.getProp(side));
                class_2338 next = at.method_10093(side);
                if (connection == ConnectionType.PIPE && seen.add(next)) {
                    queue.add(next);
                } else if (connection == ConnectionType.BLOCK) {
                    endpoints.add(new Endpoint(next, side.method_10153()));
                }
            }
        }
        return endpoints;
    }

    /**
     * Whether things taken from source may go into target: not the same block, nor the same kind
     * of block.
     */
    private static boolean mayFeed(class_1937 level, Endpoint source, Endpoint target) {
        if (source.pos().equals(target.pos())) return false;
        class_2586 from = level.method_8321(source.pos());
        class_2586 to = level.method_8321(target.pos());
        return from != null && to != null && from.getClass() != to.getClass();
    }

    private void moveItems(class_1937 level, List<Endpoint> sources, List<Endpoint> targets, int budget) {
        for (Endpoint source : sources) {
            Optional<PlatformItemHandler> from = TRANSFER.getItemHandler(level, source.pos(), source.face());
            if (from.isEmpty()) continue;
            for (class_1799 offered : from.get().getExtractableStacks()) {
                for (Endpoint target : targets) {
                    if (budget <= 0) return;
                    if (!mayFeed(level, source, target)) continue;
                    Optional<PlatformItemHandler> to = TRANSFER.getItemHandler(level, target.pos(), target.face());
                    if (to.isEmpty()) continue;
                    int can = from.get().extract(offered, Math.min(budget, offered.method_7947()), true);
                    int fits = to.get().insert(offered, can, true);
                    if (fits <= 0) continue;
                    int taken = from.get().extract(offered, fits, false);
                    to.get().insert(offered, taken, false);
                    budget -= taken;
                    offered.method_7934(taken);
                    if (offered.method_7960()) break;
                }
            }
        }
    }

    private void moveFluid(class_1937 level, List<Endpoint> sources, List<Endpoint> targets, long budget) {
        for (Endpoint source : sources) {
            Optional<PlatformFluidHandler> from = TRANSFER.getFluidHandler(level, source.pos(), source.face());
            if (from.isEmpty()) continue;
            for (FluidStack offered : from.get().getExtractableFluids()) {
                for (Endpoint target : targets) {
                    if (budget <= 0) return;
                    if (!mayFeed(level, source, target)) continue;
                    Optional<PlatformFluidHandler> to = TRANSFER.getFluidHandler(level, target.pos(), target.face());
                    if (to.isEmpty()) continue;
                    long can = from.get().extract(offered, budget, true);
                    long fits = to.get().insert(offered, can, true);
                    if (fits <= 0) continue;
                    long taken = from.get().extract(offered, fits, false);
                    to.get().insert(offered, taken, false);
                    budget -= taken;
                }
            }
        }
    }

    private void moveEnergy(class_1937 level, List<Endpoint> sources, List<Endpoint> targets, int budget) {
        for (Endpoint source : sources) {
            Optional<PlatformEnergyHandler> from = TRANSFER.getEnergyHandler(level, source.pos(), source.face());
            if (from.isEmpty()) continue;
            for (Endpoint target : targets) {
                if (budget <= 0) return;
                if (!mayFeed(level, source, target)) continue;
                Optional<PlatformEnergyHandler> to = TRANSFER.getEnergyHandler(level, target.pos(), target.face());
                if (to.isEmpty()) continue;
                int can = from.get().extract(budget, true);
                int fits = to.get().insert(can, true);
                if (fits <= 0) continue;
                int taken = from.get().extract(fits, false);
                to.get().insert(taken, false);
                budget -= taken;
            }
        }
    }
}
