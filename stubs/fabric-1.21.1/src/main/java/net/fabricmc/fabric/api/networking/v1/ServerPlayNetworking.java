// Stand-in for net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Sends payloads from the server to a player's client. The stand-in host runs both sides in one process: a sent
 * payload is written with its registered codec, read back, recorded, and handed to the client handler registered for
 * its type (if any), whose context player is the client's own player.
 */
public final class ServerPlayNetworking {
    /** A payload as it arrived at the client side. */
    public record Sent(class_3222 player, class_8710 payload) {
    }

    private static final List<Sent> SENT = new ArrayList<>();

    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_8710 payload) {
        deliver(player, payload);
    }

    private static <T extends class_8710> void deliver(class_3222 player, T payload) {
        class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playS2C().codecOf(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered for play_s2c");
        class_9129 buf = new class_9129(player.method_37908().method_30349());
        codec.encode(buf, payload);
        T received = codec.decode(buf);
        SENT.add(new Sent(player, received));
        ClientPlayNetworking.PlayPayloadHandler<T> handler = ClientPlayNetworking.receiverOf(id);
        if (handler != null) handler.receive(received, () -> class_310.method_1551().field_1724);
    }

    /** Every payload sent so far, in order (the stand-in's record of the traffic). */
    public static List<Sent> sent() {
        return Collections.unmodifiableList(SENT);
    }
}
