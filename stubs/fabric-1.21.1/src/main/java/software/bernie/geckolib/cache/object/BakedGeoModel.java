// Stand-in for software.bernie.geckolib.cache.object.BakedGeoModel (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.cache.object;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

/**
 * The baked model for one geo resource id. No geo file is read here, so the model holds the bones that the
 * mod's code has looked up by name (a bone comes into being the first time it is asked for).
 */
public class BakedGeoModel {
    private final class_2960 location;
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public BakedGeoModel(class_2960 location) {
        this.location = location;
    }

    /** The geo resource this model was baked for. */
    public class_2960 location() {
        return this.location;
    }

    /** The bones looked up so far, in the order they were first asked for. */
    public Collection<GeoBone> topLevelBones() {
        return Collections.unmodifiableCollection(this.bones.values());
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(this.bones.get(name));
    }

    /** The named bone, created at its rest pose when first asked for. */
    public GeoBone getOrCreateBone(String name) {
        return this.bones.computeIfAbsent(name, GeoBone::new);
    }
}
