// Stand-in for net.minecraft.server.network.ServerPlayerEntity (Minecraft 1.21.1, intermediary class_3222), written for running this project here.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity: a player on the server side. */
public class class_3222 extends class_1657 {
    /** interactionManager */
    public final class_3225 field_13974;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0.0F, profile);
        this.field_13974 = new class_3225(this);
    }

    /** updateInput: the movement keys the client sends (each speed within -1..1), the jump key and sneaking */
    public void method_14218(float sidewaysSpeed, float forwardSpeed, boolean jumping, boolean sneaking) {
        if (sidewaysSpeed >= -1.0F && sidewaysSpeed <= 1.0F) this.field_6212 = sidewaysSpeed;
        if (forwardSpeed >= -1.0F && forwardSpeed <= 1.0F) this.field_6250 = forwardSpeed;
        this.field_6282 = jumping;
        method_5660(sneaking);
    }

    /** changeGameMode: the client's player is told its new abilities */
    public boolean method_7336(class_1934 gameMode) {
        gameMode.method_8382(method_31549());
        if (class_310.method_1551().field_1724 != null) {
            gameMode.method_8382(class_310.method_1551().field_1724.method_31549());
        }
        return true;
    }

    /**
     * closeHandledScreen: closes the open menu, and tells the client (the close-screen message), whose
     * menu of the same sync id then closes with its screen.
     */
    @Override
    public void method_7346() {
        int syncId = field_7512 != field_7498 ? field_7512.field_7763 : -1;
        super.method_7346();
        class_310 client = class_310.method_1551();
        class_746 clientPlayer = client.field_1724;
        if (syncId >= 0 && clientPlayer != null && clientPlayer.field_7512 != clientPlayer.field_7498
                && clientPlayer.field_7512.field_7763 == syncId) {
            clientPlayer.method_7346();
            client.method_1507(null);
        }
    }

    /**
     * tick: as on a server, the open menu then sends its changed slots and properties to the client,
     * and is closed once the player may no longer use it.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null) {
            field_7512.method_7623();
            if (!field_7512.method_7597(this)) method_7346();
        }
    }
}
