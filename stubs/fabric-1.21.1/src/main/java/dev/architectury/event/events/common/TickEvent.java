// Stand-in for dev.architectury.event.events.common.TickEvent (Architectury API 13), written for running this project here.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** Server and world tick events; the stand-in server calls them around each tick. */
public interface TickEvent<T> {
    Event<Server> SERVER_PRE = EventFactory.createLoop();
    Event<Server> SERVER_POST = EventFactory.createLoop();
    Event<ServerLevelTick> SERVER_LEVEL_PRE = EventFactory.createLoop();
    Event<ServerLevelTick> SERVER_LEVEL_POST = EventFactory.createLoop();

    void tick(T instance);

    interface Server extends TickEvent<MinecraftServer> {
    }

    interface ServerLevelTick extends TickEvent<class_3218> {
    }
}
