// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import software.bernie.geckolib.animation.AnimatableManager;

/**
 * A GeckoLib-animated entity. Triggering an animation starts it on the named controller of the entity's
 * animation manager (the real library also sends it to the clients that track the entity; here both sides
 * share the one manager).
 */
public interface GeoEntity extends GeoAnimatable {
    /** Starts the triggerable animation animName on the controller controllerName. */
    default void triggerAnim(String controllerName, String animName) {
        class_1297 entity = (class_1297) this;
        AnimatableManager<?> manager = getAnimatableInstanceCache().getManagerForId(entity.method_5628());
        manager.tryTriggerAnimation(controllerName, animName);
    }

    /** Stops a triggered animation (on every controller when controllerName is null). */
    default void stopTriggeredAnim(String controllerName, String animName) {
        class_1297 entity = (class_1297) this;
        getAnimatableInstanceCache().getManagerForId(entity.method_5628()).stopTriggeredAnimation(controllerName, animName);
    }

    /** The entity's age in ticks. */
    @Override
    default double getTick(Object entity) {
        return ((class_1297) entity).field_6012;
    }
}
