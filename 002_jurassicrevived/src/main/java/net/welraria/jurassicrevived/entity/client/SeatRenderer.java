package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.SeatEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer for the invisible seat a player rides when sitting on a bench. The seat has no model,
 * so nothing is drawn; the renderer only has to exist so a seated player's client can look it up.
 */
public class SeatRenderer extends class_897<SeatEntity> {
    public SeatRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(SeatEntity entity, float yaw, float partialTick, class_4587 poseStack,
                            class_4597 bufferSource, int packedLight) {
        // Nothing to draw
    }

    @Override
    public class_2960 method_3931(SeatEntity entity) {
        // Never bound, since nothing is drawn. Points at the block atlas like vanilla's empty renderer.
        return class_2960.method_60656("textures/atlas/blocks.png");
    }
}
