// Stand-in for software.bernie.geckolib.model.GeoModel (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * A model for one kind of animatable: it names the geo, texture and animation resources, and may adjust bones
 * after the animation pass in {@link #setCustomAnimations}.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private final Map<class_2960, BakedGeoModel> bakedModels = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /** The render layer to draw with; entity cutout without culling by default. */
    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_23578(texture);
    }

    /** The baked model for a geo resource id (one per id), made the processor's active model. */
    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model = this.bakedModels.computeIfAbsent(location, BakedGeoModel::new);
        this.processor.setActiveModel(model);
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return this.processor;
    }

    /**
     * One frame's animation pass: bones go back to their rest pose, the animatable's controllers run, then
     * {@link #setCustomAnimations} adjusts bones.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        this.processor.preAnimationSetup();
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        manager.tickControllers(animationState);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    /** Called after the animation pass of each frame; nothing by default. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
