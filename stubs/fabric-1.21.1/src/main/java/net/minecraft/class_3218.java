// Stand-in for net.minecraft.server.world.ServerWorld (Minecraft 1.21.1, intermediary class_3218), written for running this project here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** ServerWorld: the server's world; its players are the server players among its entities. */
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_2960 dimension;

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
        tickWorld();
    }

    @Override
    public String toString() {
        return "ServerLevel[" + dimension + "]";
    }
}
