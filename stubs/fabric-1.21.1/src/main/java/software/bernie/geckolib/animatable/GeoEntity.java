// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * A GeckoLib-animated entity. Triggering an animation starts it on the named controller of the entity's
 * animation manager; on the server it is also sent, as the real library does, to the client tracking the
 * entity, whose copy starts it on its own manager.
 */
public interface GeoEntity extends GeoAnimatable {
    /** Starts the triggerable animation animName on the controller controllerName. */
    default void triggerAnim(String controllerName, String animName) {
        class_1297 entity = (class_1297) this;
        getAnimatableInstanceCache().getManagerForId(entity.method_5628()).tryTriggerAnimation(controllerName, animName);
        class_638 client = class_310.method_1551().field_1687;
        if (!entity.method_37908().field_9236 && client != null && client.method_8469(entity.method_5628()) instanceof GeoAnimatable copy) {
            copy.getAnimatableInstanceCache().getManagerForId(entity.method_5628()).tryTriggerAnimation(controllerName, animName);
        }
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
