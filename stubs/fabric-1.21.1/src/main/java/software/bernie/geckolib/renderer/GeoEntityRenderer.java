// Stand-in for software.bernie.geckolib.renderer.GeoEntityRenderer (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Draws a GeckoLib entity: asks the model for its geo, texture and animation ids, asks the buffer source for the
 * model's render layer, lets {@link #scaleModelForRender} scale the pose, runs the model's animation pass, and
 * records each draw (ids, final pose scale, bone rotations). No geometry is drawn.
 */
public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;
    private final List<DrawRecord> draws = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) {
        super(ctx);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    /** getTexture: the model's texture for the entity */
    @Override
    public class_2960 method_3931(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    /** render */
    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        poseStack.method_22903();
        try {
            class_2960 modelId = this.model.getModelResource(entity);
            BakedGeoModel bakedModel = this.model.getBakedModel(modelId);
            class_2960 texture = method_3931(entity);
            class_1921 renderType = this.model.getRenderType(entity, texture);
            bufferSource.getBuffer(renderType);

            // preRender: the pose is scaled before the model is drawn
            scaleModelForRender(this.scaleWidth, this.scaleHeight, poseStack, entity, bakedModel, false, partialTick, packedLight, 0);

            // actuallyRender: the animation pass with this frame's entity data
            AnimationState<T> animationState = new AnimationState<>(entity, 0, 0, partialTick, isMoving(entity));
            animationState.setData(DataTickets.ENTITY_MODEL_DATA, entityModelData(entity, partialTick));
            this.model.handleAnimations(entity, entity.method_5628(), animationState);

            Map<String, float[]> bones = new LinkedHashMap<>();
            for (GeoBone bone : bakedModel.topLevelBones()) {
                bones.put(bone.getName(), new float[] {bone.getRotX(), bone.getRotY(), bone.getRotZ()});
            }
            class_4587.class_4665 pose = poseStack.method_23760();
            this.draws.add(new DrawRecord(entity, modelId, texture, this.model.getAnimationResource(entity), renderType,
                    pose.scaleX, pose.scaleY, pose.scaleZ, bones));
        } finally {
            poseStack.method_22909();
        }
    }

    /**
     * Scales the pose before the model is drawn; by default by the renderer's width and height scales.
     */
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, T animatable,
                                    BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if (!isReRender && (widthScale != 1 || heightScale != 1)) {
            poseStack.method_22905(widthScale, heightScale, widthScale);
        }
    }

    /** The draws this renderer made, in order (stand-in record). */
    public List<DrawRecord> getDraws() {
        return Collections.unmodifiableList(this.draws);
    }

    /**
     * Head yaw relative to the body, and head pitch, interpolated for the frame. Like GeckoLib, the values are
     * handed to the model negated, since bone rotations turn the other way from the entity's angles.
     */
    private static EntityModelData entityModelData(class_1297 entity, float partialTick) {
        float netHeadYaw = 0;
        float headPitch = entity.method_36455();
        boolean child = false;
        if (entity instanceof class_1309 living) {
            float bodyYaw = lerpDegrees(partialTick, living.field_6220, living.field_6283);
            float headYaw = lerpDegrees(partialTick, living.field_6259, living.field_6241);
            netHeadYaw = wrapDegrees(headYaw - bodyYaw);
            child = living.method_6109();
        }
        return new EntityModelData(false, child, -netHeadYaw, -headPitch);
    }

    /**
     * Whether the entity moves fast enough to swing its limbs: a horizontal speed of at least 0.0375 a tick,
     * at which the limb swing amount (4 x speed, capped at 1) reaches GeckoLib's 0.15 threshold.
     */
    private static boolean isMoving(class_1297 entity) {
        class_243 velocity = entity.method_18798();
        double speed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        return Math.min(speed * 4.0, 1.0) >= 0.15;
    }

    private static float lerpDegrees(float delta, float start, float end) {
        return start + delta * wrapDegrees(end - start);
    }

    private static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** One draw: the ids asked for, the pose scale after scaling, and each bone's rotation (x, y, z radians). */
    public record DrawRecord(class_1297 entity, class_2960 model, class_2960 texture, class_2960 animation,
                             class_1921 renderType, float scaleX, float scaleY, float scaleZ, Map<String, float[]> boneRotations) {
    }
}
