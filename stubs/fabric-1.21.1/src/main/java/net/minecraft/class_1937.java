// Stand-in for net.minecraft.world.World (Minecraft 1.21.1, intermediary class_1937), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * World: keeps block states and block entities by position and the entities in a list. Setting a block runs the
 * replaced block's onStateReplaced, the new block's onBlockAdded, creates or drops its block entity and updates the
 * neighbours; each tick runs the due scheduled block ticks, the block entity tickers and the entities. Sounds,
 * particles, world events and client updates are recorded in {@link #events}.
 */
public abstract class class_1937 implements class_1936, AutoCloseable {
    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229 = class_5819.method_43047();

    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<DroppedStack> drops = new ArrayList<>();
    /** What happened in the world that has no state of its own: sounds, particles, world events, client syncs. */
    public final List<String> events = new ArrayList<>();
    private long time;
    private long tickOrder;
    private class_1267 difficulty = class_1267.field_5802;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** A block tick waiting for its time. */
    private record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime, long order) {
    }

    /** A stack dropped into the world (stand-in for the item entity it becomes). */
    public record DroppedStack(class_2338 pos, class_1799 stack) {
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blockStates.get(pos.method_10062());
        return s != null ? s : generatedState(pos);
    }

    /** The state of a position no block was ever set at: air here (the server's overworld has a stone floor). */
    protected class_2680 generatedState(class_2338 pos) {
        return class_2246.field_10124.method_9564();
    }

    /** getSpawnPos */
    public class_2338 method_43126() {
        return class_2338.field_10980;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 be = blockEntities.get(pos.method_10062());
        return be != null && !be.method_11015() ? be : null;
    }

    /** setBlockState(pos, state): flags 3 */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        boolean moved = (flags & 64) != 0;
        if (state == generatedState(pos)) blockStates.remove(pos);
        else blockStates.put(pos, state);

        // As a chunk does: tell the old block, then fix up the block entity.
        if (!field_9236) {
            old.method_26197(this, pos, state, moved);
        } else if (!old.method_27852(state.method_26204()) && old.method_31709()) {
            method_8544(pos);
        }
        if (!method_8320(pos).method_27852(state.method_26204())) {
            return false;
        }
        if (state.method_31709()) {
            class_2586 be = blockEntities.get(pos);
            if (be == null || be.method_11015() || !be.method_11017().method_20526(state)) {
                class_2586 made = ((class_2343) state.method_26204()).method_10123(pos, state);
                if (made != null) {
                    method_8438(made);
                }
            } else {
                be.method_31664(state);
            }
        }
        if (!field_9236 && (flags & 1024) == 0) {
            state.method_26182(this, pos, old, moved);
        }

        if ((flags & 2) != 0) {
            method_8413(pos, old, state, flags);
        }
        if (!field_9236 && (flags & 1) != 0) {
            method_8408(pos, old.method_26204());
        }
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            int nf = flags & ~(1 | 32);
            for (class_2350 d : class_2350.values()) {
                class_2338 np = pos.method_10093(d);
                class_2680 ns = method_8320(np);
                class_2680 updated = ns.method_26191(d.method_10153(), state, this, np, pos);
                if (updated != ns) {
                    if (updated.method_26215()) method_8651(np, (flags & 32) == 0, null, maxUpdateDepth - 1);
                    else method_30092(np, updated, nf, maxUpdateDepth - 1);
                }
            }
        }
        return true;
    }

    /** updateNeighbors(pos, sourceBlock): each neighbour's neighborUpdate */
    public void method_8408(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 d : class_2350.values()) {
            class_2338 np = pos.method_10093(d);
            method_8320(np).method_26181(this, np, sourceBlock, pos, false);
        }
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        method_20290(2001, pos, class_2248.method_9507(state));
        if (drop) {
            class_2248.method_9610(state, this, pos, method_8321(pos));
        }
        return method_30092(pos, class_2246.field_10124.method_9564(), 3, maxUpdateDepth);
    }

    /** updateListeners: a client sync of the block (recorded) */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        events.add("updateListeners " + pos.method_23854() + " " + newState);
    }

    /** addSyncedBlockEvent: runs the block event at once */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(block)) {
            state.method_26177(this, pos, type, data);
        }
    }

    // ---- block entities ----

    /** addBlockEntity */
    public void method_8438(class_2586 blockEntity) {
        class_2338 pos = blockEntity.method_11016().method_10062();
        class_2586 old = blockEntities.get(pos);
        if (old != null && old != blockEntity) {
            old.method_11012();
        }
        blockEntity.method_31662(this);
        blockEntity.method_10996();
        blockEntities.put(pos, blockEntity);
    }

    /** removeBlockEntity */
    public void method_8544(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos.method_10062());
        if (be != null) {
            be.method_11012();
        }
    }

    /** Every block entity, by position (stand-in reader). */
    public Map<class_2338, class_2586> blockEntities() {
        return Collections.unmodifiableMap(blockEntities);
    }

    /** Every block state set since the world was made (those that differ from the generated ones), by position (stand-in reader). */
    public Map<class_2338, class_2680> blockStates() {
        return Collections.unmodifiableMap(blockStates);
    }

    // ---- scheduled ticks ----

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay, tickOrder++));
    }

    // ---- entities ----

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity == null || entities.contains(entity)) {
            return false;
        }
        entity.method_51502(this);
        entities.add(entity);
        return true;
    }

    @Override
    public List<? extends class_1297> standinEntities() {
        return Collections.unmodifiableList(new ArrayList<>(entities));
    }

    /** getEntitiesByClass: the live entities of that class whose box meets the given box and that pass the test */
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481() && entityClass.isInstance(e) && e.method_5829().method_994(box)) {
                T t = entityClass.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** getNonSpectatingEntities */
    public <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, e -> true);
    }

    // ---- dropped stacks ----

    /** Puts a stack into the world at the block (stand-in for spawning an item entity). */
    public void dropStackAt(class_2338 pos, class_1799 stack) {
        drops.add(new DroppedStack(pos.method_10062(), stack.method_7972()));
        events.add("dropped " + stack + " at " + pos.method_23854());
    }

    /** Every stack dropped so far (stand-in reader). */
    public List<DroppedStack> droppedStacks() {
        return Collections.unmodifiableList(drops);
    }

    // ---- recorded effects ----

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
        events.add("particle " + parameters + " at " + String.format("%.2f %.2f %.2f", x, y, z));
    }

    @Override
    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
        events.add("worldEvent " + eventId + " at " + pos.method_23854() + " data " + data);
    }

    /** playSound(source, x, y, z, sound, category, volume, pitch) */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound + " at " + String.format("%.2f %.2f %.2f", x, y, z));
    }

    /** sendEntityStatus (recorded) */
    public void method_8421(class_1297 entity, byte status) {
        events.add("entityStatus " + status);
    }

    // ---- time, difficulty, registries ----

    /** getTime */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay */
    public long method_8532() {
        return time;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public class_1267 method_8407() {
        return difficulty;
    }

    @Override
    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(difficulty, method_8532(), 0L, 1.0F);
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    /** getRecipeManager */
    public abstract class_1863 method_8433();

    /** The per-tick work common to both sides: time, scheduled block ticks (server), entities, block entity tickers. */
    protected void tickWorld() {
        time++;
        if (!field_9236 && this instanceof class_3218 sw) {
            List<ScheduledTick> due = new ArrayList<>();
            for (ScheduledTick t : scheduledTicks) if (t.triggerTime <= time) due.add(t);
            scheduledTicks.removeAll(due);
            due.sort((a, b) -> a.triggerTime != b.triggerTime ? Long.compare(a.triggerTime, b.triggerTime) : Long.compare(a.order, b.order));
            for (ScheduledTick t : due) {
                class_2680 s = method_8320(t.pos);
                if (s.method_27852(t.block)) {
                    s.method_26192(sw, t.pos, field_9229);
                }
            }
        }
        // As the game does: the entities first, then the block entities.
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) {
                e.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(be);
        }
    }

    private <T extends class_2586> void tickBlockEntity(T be) {
        if (be.method_11015() || blockEntities.get(be.method_11016()) != be) return;
        class_2680 state = method_8320(be.method_11016());
        @SuppressWarnings("unchecked")
        class_2591<T> type = (class_2591<T>) be.method_11017();
        class_5558<T> ticker = state.method_31708(this, type);
        if (ticker != null) {
            ticker.tick(this, be.method_11016(), state, be);
        }
    }

    @Override
    public void close() {
    }
}
