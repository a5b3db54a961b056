// Stand-in for software.bernie.geckolib.animation.AnimatableManager (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * The controllers of one animatable instance, registered by the animatable when the manager is made.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    /** Adds controllers to the manager being made. */
    public static final class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        ControllerRegistrar(AnimatableManager<?> manager) {
            this.manager = manager;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                ((Map) this.manager.animationControllers).put(controller.getName(), controller);
            }
            return this;
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return Collections.unmodifiableMap(this.animationControllers);
    }

    /** Starts a triggerable animation on the named controller, or on every controller when the name is null. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        for (AnimationController<T> controller : this.animationControllers.values()) {
            if ((controllerName == null || controller.getName().equals(controllerName))
                    && controller.tryTriggerAnimation(animName) && controllerName == null) {
                return;
            }
        }
    }

    /** Stops a triggered animation on the named controller, or on every controller when the name is null. */
    public void stopTriggeredAnimation(String controllerName, String animName) {
        for (AnimationController<T> controller : this.animationControllers.values()) {
            if (controllerName == null || controller.getName().equals(controllerName)) {
                controller.stopTriggeredAnimation(animName);
            }
        }
    }

    /** One animation pass: every controller runs with the given state (called by the model once per frame or tick). */
    public void tickControllers(AnimationState<T> state) {
        for (AnimationController<T> controller : this.animationControllers.values()) {
            controller.process(state);
        }
    }
}
