// Stand-in for net.minecraft.server.world.ServerWorld (Minecraft 1.21.1, intermediary class_3218), written for running this project here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * ServerWorld: the server's world; its players are the server players among its entities. Once the client has
 * joined it gets what the game sends a client near the player: at the start of each tick (when the game's chunk
 * manager flushes) every block marked by updateListeners with its block entity's update packet, and each tracked
 * entity's changes; an entity added to the world is tracked at once (the client's own player is not).
 */
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_2960 dimension;
    private class_3222 clientPlayer;
    private class_638 client;
    private final Set<class_2338> blockUpdates = new LinkedHashSet<>();
    private final Map<class_1297, class_3231> trackers = new LinkedHashMap<>();

    public class_3218(MinecraftServer server, class_2960 dimension) {
        super(false);
        this.server = server;
        this.dimension = dimension;
    }

    /** A flat world: stone below y 64, air from y 64 up. */
    @Override
    protected class_2680 generatedState(class_2338 pos) {
        return pos.method_10264() < 64 ? class_2246.field_10340.method_9564() : class_2246.field_10124.method_9564();
    }

    /** getSpawnPos: on the floor at the origin */
    @Override
    public class_2338 method_43126() {
        return new class_2338(0, 64, 0);
    }

    @Override
    public class_5455 method_30349() {
        return server.method_30611();
    }

    @Override
    public class_1863 method_8433() {
        return server.method_3772();
    }

    /** getPlayers */
    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481()) out.add(p);
        return out;
    }

    /** getEntity(uuid) */
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) if (uuid.equals(e.method_5667())) return e;
        return null;
    }

    /** onPlayerConnected: puts the player into this world */
    public void method_18211(class_3222 player) {
        method_8649(player);
    }

    /**
     * Unloads the chunk (16 x 16 column) holding pos and loads it again, as the game does when no player is near:
     * its entities (but players) and block entities are saved, dropped, and made again from the saved data
     * (stand-in for the chunk storage).
     */
    public void reloadChunk(class_2338 pos) {
        int cx = pos.method_10263() >> 4, cz = pos.method_10260() >> 4;
        List<class_2487> saved = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            class_2487 nbt = new class_2487();
            if (e.method_24515().method_10263() >> 4 == cx && e.method_24515().method_10260() >> 4 == cz && e.method_5786(nbt)) {
                saved.add(nbt);
                e.method_31472();
                entities.remove(e);
            }
        }
        for (class_2338 at : new ArrayList<>(blockEntities().keySet())) {
            if (at.method_10263() >> 4 == cx && at.method_10260() >> 4 == cz) {
                class_2487 nbt = blockEntities().get(at).method_38242(method_30349());
                method_8544(at);
                class_2586 loaded = class_2586.method_11005(at, method_8320(at), nbt, method_30349());
                if (loaded != null) method_8438(loaded);
            }
        }
        saved.forEach(nbt -> class_1299.method_5892(nbt, this).ifPresent(this::method_8649));
    }

    /** tick */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        sendToClient();
        tickWorld();
    }

    /**
     * The player's client joins this world: it gets the chunks (the generated terrain, every block set since with
     * its block entity's initial chunk data) and starts tracking the entities.
     */
    public void joinClient(class_3222 player, class_638 client) {
        this.clientPlayer = player;
        this.client = client;
        client.receiveTerrain(this::generatedState);
        for (Map.Entry<class_2338, class_2680> e : blockStates().entrySet()) {
            client.method_41928(e.getKey(), e.getValue(), 19);
        }
        for (class_2586 be : blockEntities().values()) {
            class_2586 clientBe = client.method_8321(be.method_11016());
            if (clientBe != null) clientBe.method_58690(be.method_16887(method_30349()), method_30349());
        }
        for (class_1297 e : standinEntities()) track(e);
    }

    /** updateListeners: also marks the block for the client */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        super.method_8413(pos, oldState, newState, flags);
        if (client != null) blockUpdates.add(pos.method_10062());
    }

    /** spawnEntity: the client starts tracking the new entity */
    @Override
    public boolean method_8649(class_1297 entity) {
        boolean added = super.method_8649(entity);
        if (added) track(entity);
        return added;
    }

    private void track(class_1297 entity) {
        if (client == null || entity instanceof class_3222 || trackers.containsKey(entity)) return;
        class_3231 tracker = new class_3231(entity, 3, true, client);
        trackers.put(entity, tracker);
        tracker.method_18760(clientPlayer);
    }

    /** The block updates and entity changes since the last tick, to the client. */
    private void sendToClient() {
        if (client == null) return;
        for (class_2338 pos : blockUpdates) {
            class_2680 state = method_8320(pos);
            client.method_41928(pos, state, 19);
            class_2586 be = method_8321(pos);
            if (be != null && be.method_38235() instanceof class_2622 packet) client.receiveBlockEntityUpdate(packet);
        }
        blockUpdates.clear();
        trackers.entrySet().removeIf(e -> {
            if (!e.getKey().method_31481() && e.getKey().method_37908() == this) return false;
            e.getValue().method_14302(clientPlayer);
            return true;
        });
        trackers.values().forEach(class_3231::method_18756);
    }

    @Override
    public String toString() {
        return "ServerLevel[" + dimension + "]";
    }
}
