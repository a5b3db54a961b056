// Stand-in for net.minecraft.client.network.ClientPlayerEntity (Minecraft 1.21.1, intermediary class_746), written for running this project here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/**
 * The player the client controls, in the client's world.
 */
public class class_746 extends class_1657 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
    }

    /** tick: the player sneaks while the sneak key is held, and walks forward while the forward key is */
    @Override
    public void method_5773() {
        class_315 options = class_310.method_1551().field_1690;
        method_5660(options.field_1832.method_1434());
        this.field_6250 = options.field_1894.method_1434() ? 1.0F : 0.0F;
        super.method_5773();
    }
}
