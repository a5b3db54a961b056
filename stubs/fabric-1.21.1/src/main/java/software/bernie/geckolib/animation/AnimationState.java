// Stand-in for software.bernie.geckolib.animation.AnimationState (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.dataticket.DataTicket;

/**
 * What a controller's handler sees on one animation pass: the animatable, its limb swing, the partial tick,
 * whether it is moving, extra data by ticket, and the controller being run.
 */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final float limbSwing;
    private final float limbSwingAmount;
    private final float partialTick;
    private final boolean isMoving;
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();
    private AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public float getLimbSwing() {
        return this.limbSwing;
    }

    public float getLimbSwingAmount() {
        return this.limbSwingAmount;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    /** The controller whose handler is being run. */
    public AnimationController<T> getController() {
        return this.controller;
    }

    /** Points this state at the controller about to run its handler. */
    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) {
        return (D) this.extraData.get(dataTicket);
    }

    public <D> void setData(DataTicket<D> dataTicket, D data) {
        this.extraData.put(dataTicket, data);
    }

    /** Sets the animation on the current controller. */
    public void setAnimation(RawAnimation animation) {
        this.controller.setAnimation(animation);
    }

    /** Sets the animation on the current controller and keeps it playing. */
    public PlayState setAndContinue(RawAnimation animation) {
        this.controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }

    /** Whether the current controller is playing the given animation. */
    public boolean isCurrentAnimation(RawAnimation animation) {
        return animation.equals(this.controller.getCurrentRawAnimation());
    }
}
