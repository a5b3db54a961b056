// Stand-in for software.bernie.geckolib.cache.object.GeoBone (GeckoLib 4), written for running this project here.
package software.bernie.geckolib.cache.object;

/**
 * One named bone of a baked model. It keeps its rotation in radians; the processor puts it back to its rest pose
 * (all zero, since no geo or animation file is read here) before each frame's animation pass, and counts the
 * rotations the mod sets so a caller can read what was asked.
 */
public class GeoBone {
    private final String name;
    private float rotX;
    private float rotY;
    private float rotZ;
    private int rotationChanges;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public float getRotX() {
        return this.rotX;
    }

    public float getRotY() {
        return this.rotY;
    }

    public float getRotZ() {
        return this.rotZ;
    }

    public void setRotX(float rotX) {
        this.rotX = rotX;
        this.rotationChanges++;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
        this.rotationChanges++;
    }

    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
        this.rotationChanges++;
    }

    /** Number of rotations set on this bone since its last reset. */
    public int getRotationChanges() {
        return this.rotationChanges;
    }

    /** Puts the bone back to its rest pose, as GeckoLib does before animating a frame. */
    public void resetStateChanges() {
        this.rotX = 0;
        this.rotY = 0;
        this.rotZ = 0;
        this.rotationChanges = 0;
    }

    @Override
    public String toString() {
        return this.name + "(rot " + this.rotX + ", " + this.rotY + ", " + this.rotZ + ")";
    }
}
