// Stand-in for software.bernie.geckolib.animation.AnimationController (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * A named animation channel of an animatable. On each pass its handler picks the animation to play (or STOP);
 * a triggered animation, started by name, overrides the handler for one pass. No keyframes are played: the
 * controller records which animation is current and every animation it has started.
 */
public class AnimationController<T extends GeoAnimatable> {
    /** Picks the animation for a pass. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected int transitionLength;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation = null;
    private RawAnimation currentAnimation = null;
    private boolean stopped = true;
    private final List<RawAnimation> played = new ArrayList<>();

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    /** Registers an animation that can be started by name through triggerAnim. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    /** Starts the triggerable animation of that name; false when this controller has none by that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = this.triggerableAnimations.get(animName);
        if (anim == null) return false;
        this.triggeredAnimation = anim;
        setAnimation(anim);
        return true;
    }

    /** Stops the triggered animation (any when animName is null). */
    public void stopTriggeredAnimation(String animName) {
        if (this.triggeredAnimation != null
                && (animName == null || this.triggeredAnimation == this.triggerableAnimations.get(animName))) {
            this.triggeredAnimation = null;
            this.currentAnimation = null;
            this.stopped = true;
        }
    }

    /** Makes the given animation current, recording it when it differs from the current one. */
    public void setAnimation(RawAnimation animation) {
        if (animation == null) {
            this.currentAnimation = null;
            this.stopped = true;
            return;
        }
        if (this.stopped || !animation.equals(this.currentAnimation)) {
            this.played.add(animation);
        }
        this.currentAnimation = animation;
        this.stopped = false;
    }

    /**
     * One pass: a triggered animation plays this pass and is then done (one-shot); otherwise the handler runs
     * and picks the animation, or stops the controller.
     */
    public void process(AnimationState<T> state) {
        state.withController(this);
        if (this.triggeredAnimation != null) {
            this.currentAnimation = this.triggeredAnimation;
            this.stopped = false;
            this.triggeredAnimation = null;
            return;
        }
        PlayState playState = this.stateHandler.handle(state);
        if (playState == PlayState.STOP) {
            this.currentAnimation = null;
            this.stopped = true;
        }
    }

    /** The animation this controller plays now, or null when stopped. */
    public RawAnimation getCurrentRawAnimation() {
        return this.stopped ? null : this.currentAnimation;
    }

    /** The triggered animation waiting for its pass, or null. */
    public RawAnimation getTriggeredAnimation() {
        return this.triggeredAnimation;
    }

    /** Every animation this controller has started, in order. */
    public List<RawAnimation> getPlayedAnimations() {
        return Collections.unmodifiableList(this.played);
    }

    public Map<String, RawAnimation> getTriggerableAnimations() {
        return Collections.unmodifiableMap(this.triggerableAnimations);
    }
}
