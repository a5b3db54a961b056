// Stand-in for software.bernie.geckolib.animatable.GeoAnimatable (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

/**
 * Something that GeckoLib animates: it registers its animation controllers and keeps them in an instance cache.
 */
public interface GeoAnimatable {
    /** Adds this animatable's controllers; called once when its animation manager is made. */
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    /** The cache holding this animatable's animation manager(s). */
    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animation clock of the given object, in ticks. */
    double getTick(Object object);
}
