// Stand-in for software.bernie.geckolib.animation.RawAnimation (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A sequence of named animations, each with a loop type.
 */
public final class RawAnimation {
    /** One animation in the sequence. */
    public record Stage(String animationName, Animation.LoopType loopType) {
    }

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    /** An empty sequence. */
    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /** Appends an animation. */
    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        this.stages.add(new Stage(animationName, loopType));
        return this;
    }

    /** Appends an animation that plays once. */
    public RawAnimation thenPlay(String animationName) {
        return then(animationName, Animation.LoopType.PLAY_ONCE);
    }

    /** Appends an animation that loops. */
    public RawAnimation thenLoop(String animationName) {
        return then(animationName, Animation.LoopType.LOOP);
    }

    public List<Stage> getAnimationStages() {
        return Collections.unmodifiableList(this.stages);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation other && this.stages.equals(other.stages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.stages);
    }

    @Override
    public String toString() {
        return "RawAnimation" + this.stages;
    }
}
