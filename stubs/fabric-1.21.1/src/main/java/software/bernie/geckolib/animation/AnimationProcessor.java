// Stand-in for software.bernie.geckolib.animation.AnimationProcessor (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.animation;

import java.util.Collection;
import java.util.List;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Holds the bones of the model being animated. Until a model is drawn there is no active model and every bone
 * lookup gives null; after that, bones are looked up by name in the active baked model.
 */
public class AnimationProcessor<T extends GeoAnimatable> {
    private BakedGeoModel activeModel = null;

    /** Makes the given baked model the one whose bones are animated. */
    public void setActiveModel(BakedGeoModel model) {
        this.activeModel = model;
    }

    /** The bone of that name in the active model, or null if no model is active yet. */
    public GeoBone getBone(String boneName) {
        if (this.activeModel == null) return null;
        return this.activeModel.getOrCreateBone(boneName);
    }

    /** Every bone of the active model. */
    public Collection<GeoBone> getRegisteredBones() {
        return this.activeModel == null ? List.of() : this.activeModel.topLevelBones();
    }

    /** Puts every bone back to its rest pose before a frame is animated. */
    public void preAnimationSetup() {
        for (GeoBone bone : getRegisteredBones()) {
            bone.resetStateChanges();
        }
    }
}
