// Stand-in for net.minecraft.sound.SoundEvent (Minecraft 1.21.1, intermediary class_3414), written for running this project here.
package net.minecraft;

/** SoundEvent: the id of a sound and how far it carries. */
public class class_3414 {
    /** DEFAULT_DISTANCE_TO_TRAVEL */
    public static final float field_41661 = 16.0F;

    /** id */
    private final class_2960 field_14533;
    /** distanceToTravel */
    private final float field_38690;
    /** staticDistance */
    private final boolean field_38691;

    public class_3414(class_2960 id, float distanceToTravel, boolean staticDistance) {
        this.field_14533 = id;
        this.field_38690 = distanceToTravel;
        this.field_38691 = staticDistance;
    }

    /** of(id): a sound whose range grows with its volume */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id, field_41661, false);
    }

    /** of(id, distanceToTravel): a sound with a fixed range */
    public static class_3414 method_47909(class_2960 id, float distanceToTravel) {
        return new class_3414(id, distanceToTravel, true);
    }

    /** getId */
    public class_2960 method_14833() {
        return field_14533;
    }

    /** getDistanceToTravel(volume) */
    public float method_43044(float volume) {
        return field_38691 ? field_38690 : (volume > 1.0F ? 16.0F * volume : 16.0F);
    }

    @Override
    public String toString() {
        return "SoundEvent[" + field_14533 + "]";
    }
}
