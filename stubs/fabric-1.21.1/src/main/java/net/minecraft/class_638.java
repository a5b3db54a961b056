// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.21.1, intermediary class_638), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The client's copy of a world. It has no server; its registries and recipes are the ones the
 * server sent when the client joined (the stand-in hands them over directly). Once joined, it gets
 * what the server's world sends it (see class_3218): the chunks, each block change with its block
 * entity's update data, and the copies of the entities near the player, moved and updated by the
 * server's entity trackers.
 */
public class class_638 extends class_1937 {
    private final class_5455 registryManager;
    private final class_1863 recipeManager;
    private Function<class_2338, class_2680> terrain;

    public class_638(class_5455 registryManager, class_1863 recipeManager) {
        super(true);
        this.registryManager = registryManager;
        this.recipeManager = recipeManager;
    }

    @Override
    public class_5455 method_30349() {
        return registryManager;
    }

    @Override
    public class_1863 method_8433() {
        return recipeManager;
    }

    /** The chunks the server sent on joining: positions no block was set at hold what the server's world generates. */
    public void receiveTerrain(Function<class_2338, class_2680> generated) {
        this.terrain = generated;
    }

    @Override
    protected class_2680 generatedState(class_2338 pos) {
        return terrain == null ? super.generatedState(pos) : terrain.apply(pos);
    }

    /** handleBlockUpdate: a block change the server sent */
    public void method_41928(class_2338 pos, class_2680 state, int flags) {
        method_30092(pos, state, flags, 512);
    }

    /**
     * A block entity's update data arrived (ClientPlayNetworkHandler.onBlockEntityUpdate): the block entity of that
     * type at the position reads it.
     */
    public void receiveBlockEntityUpdate(class_2622 packet) {
        class_2586 be = method_8321(packet.method_11293());
        if (be != null && be.method_11017() == packet.method_11291() && !packet.method_11290().method_33133()) {
            be.method_58690(packet.method_11290(), method_30349());
        }
    }

    /** addEntity: the copy of an entity the server started tracking, in place of any with its id */
    public void method_53875(class_1297 entity) {
        method_2945(entity.method_5628(), class_1297.class_5529.field_26999);
        method_8649(entity);
    }

    /** removeEntity */
    public void method_2945(int id, class_1297.class_5529 reason) {
        class_1297 entity = method_8469(id);
        if (entity != null) {
            entity.method_5650(reason);
            entities.remove(entity);
        }
    }

    /** getEntityById */
    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id) return e;
        return null;
    }

    /** tickEntities: one client tick of the world's entities and block entities (the client copies run their client-side logic). */
    public void method_18116() {
        tickWorld();
    }

    /** getPlayers: the client players among the world's entities. */
    @Override
    public List<class_746> method_18456() {
        List<class_746> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_746 p && !p.method_31481()) out.add(p);
        return out;
    }
}
