// Stand-in for software.bernie.geckolib.animation.PlayState (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

/** What a controller's handler decided for this pass: keep playing, or stop. */
public enum PlayState {
    CONTINUE,
    STOP
}
