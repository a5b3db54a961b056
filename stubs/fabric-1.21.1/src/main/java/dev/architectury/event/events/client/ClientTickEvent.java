// Stand-in for dev.architectury.event.events.client.ClientTickEvent (Architectury API 13), written for running this project here.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_310;

/**
 * Client tick events: the stand-in client fires CLIENT_PRE before and CLIENT_POST after each client tick.
 */
public interface ClientTickEvent<T> {
    Event<Client> CLIENT_PRE = EventFactory.createLoop();
    Event<Client> CLIENT_POST = EventFactory.createLoop();

    void tick(T instance);

    interface Client extends ClientTickEvent<class_310> {
    }
}
