// Stand-in for software.bernie.geckolib.animation.Animation (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

/**
 * An animation by name; here only its loop type is used.
 */
public final class Animation {
    private Animation() {
    }

    /** How an animation continues once it reaches its end. */
    public enum LoopType {
        DEFAULT,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
