// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.21.1, intermediary class_638), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's copy of a world. It has no server; its registries and recipes are the ones the
 * server sent when the client joined (the stand-in hands them over directly).
 */
public class class_638 extends class_1937 {
    private final class_5455 registryManager;
    private final class_1863 recipeManager;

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
