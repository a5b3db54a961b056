// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.21.1; not renamed by intermediary), written for running this project here.
package net.minecraft.server;

import dev.architectury.event.events.common.TickEvent;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3503;
import net.minecraft.class_5455;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * MinecraftServer: holds the worlds, the players, the recipe manager and the loaded tags, and ticks: the tick events,
 * then each world (scheduled ticks, block entities, entities).
 */
public class MinecraftServer implements Executor {
    private final Map<class_2960, class_3218> worlds = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final class_1863 recipeManager = new class_1863();
    private final class_5455 registryManager = class_5455.standin(Map.of(net.minecraft.class_7924.field_41265, net.minecraft.class_1893.createRegistry()));
    private int ticks;
    private boolean tagsLoaded;

    public MinecraftServer() {
        worlds.put(class_2960.method_60656("overworld"), new class_3218(this, class_2960.method_60656("overworld")));
    }

    /** Loads the tags of the data on the class path into the registries (called once the mod has registered). */
    public void loadData() {
        if (!tagsLoaded) {
            tagsLoaded = true;
            class_3503.loadAll();
        }
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return worlds.values().iterator().next();
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableCollection(worlds.values());
    }

    /** getRecipeManager */
    public class_1863 method_3772() {
        return recipeManager;
    }

    /** getRegistryManager */
    public class_5455 method_30611() {
        return registryManager;
    }

    /** getTicks */
    public int method_3780() {
        return ticks;
    }

    /** Adds a player to the server and to its world (stand-in for the player manager's onPlayerConnect). */
    public void addPlayer(class_3222 player, class_3218 world) {
        players.add(player);
        world.method_18211(player);
    }

    /** tick: the tick events around the worlds' ticks */
    public void method_3748(java.util.function.BooleanSupplier shouldKeepTicking) {
        ticks++;
        TickEvent.SERVER_PRE.invoker().tick(this);
        for (class_3218 world : worlds.values()) {
            TickEvent.SERVER_LEVEL_PRE.invoker().tick(world);
            world.method_18765(shouldKeepTicking);
            TickEvent.SERVER_LEVEL_POST.invoker().tick(world);
        }
        TickEvent.SERVER_POST.invoker().tick(this);
    }

    /** execute: runs the task at once (one thread) */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
