package net.welraria.jurassicrevived.networking;

import dev.architectury.fluid.FluidStack;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.screen.custom.TankMenu;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The mod's packets. Only one exists: the server sends a tank's fluid to players who have its
 * menu open, and the client puts it into its open TankMenu.
 */
public class ModPackets {

    /**
     * The fluid of the tank whose menu the player has open. On the wire: the fluid's registry id,
     * then the amount as a var-long (an empty stack is the empty fluid with 0).
     */
    public record TankSyncPayload(FluidStack fluid) implements class_8710 {
        public static final class_8710.class_9154<TankSyncPayload> ID = new class_8710.class_9154<>(Constants.rl("tank_sync"));
        public static final class_9139<class_9129, TankSyncPayload> CODEC = class_9139.method_56437(
                (buf, payload) -> {
                    buf.method_10812(class_7923.field_41173.method_10221(payload.fluid().getFluid()));
                    buf.method_10791(payload.fluid().getAmount());
                },
                buf -> {
                    class_2960 id = buf.method_10810();
                    long amount = buf.method_10792();
                    return new TankSyncPayload(FluidStack.create(class_7923.field_41173.method_10223(id), amount));
                }
        );

        @Override
        public class_8710.class_9154<TankSyncPayload> method_56479() {
            return ID;
        }
    }

    /**
     * Registers the payload types; called once from the mod's initializer on both sides.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(TankSyncPayload.ID, TankSyncPayload.CODEC);
    }

    /**
     * Registers the client's handlers; called from the client initializer.
     */
    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(TankSyncPayload.ID, (payload, context) -> {
            // Only an open tank menu takes the fluid; one closed meanwhile ignores it.
            if (context.player().field_7512 instanceof TankMenu menu) {
                menu.setFluid(payload.fluid());
            }
        });
    }

    public static void sendTankSync(class_3222 player, FluidStack fluid) {
        ServerPlayNetworking.send(player, new TankSyncPayload(fluid.copy()));
    }
}
