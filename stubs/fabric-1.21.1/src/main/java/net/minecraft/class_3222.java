// Stand-in for net.minecraft.server.network.ServerPlayerEntity (Minecraft 1.21.1, intermediary class_3222), written for running this project here.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity: a player on the server side; uses items and blocks as the interaction manager does. */
public class class_3222 extends class_1657 {
    /** server */
    public final MinecraftServer field_13995;
    /** interactionManager */
    public final class_3225 field_13974;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0.0F, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Uses the stack in the hand on a block, as a click does (stand-in shortcut for interactionManager.interactBlock). */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        return field_13974.method_14262(this, method_37908(), method_5998(hand), hand, hit);
    }

    /** Uses the stack in the hand in the air (stand-in shortcut for interactionManager.interactItem). */
    public class_1269 interactItem(class_1268 hand) {
        return field_13974.method_14256(this, method_37908(), method_5998(hand), hand);
    }

    /** Breaks a block as the player (stand-in shortcut for interactionManager.tryBreakBlock). */
    public boolean tryBreakBlock(class_2338 pos) {
        return field_13974.method_14266(pos);
    }

    /** changeGameMode */
    public boolean method_7336(class_1934 mode) {
        return field_13974.method_30118(mode);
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
