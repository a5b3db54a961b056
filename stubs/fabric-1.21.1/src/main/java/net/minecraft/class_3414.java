// Stand-in for net.minecraft.sound.SoundEvent (Minecraft 1.21.1, intermediary class_3414), written for running this project here.
package net.minecraft;

/** SoundEvent: the id of a sound and how far it carries. */
public class class_3414 {
    /** DEFAULT_DISTANCE_TO_TRAVEL */
    public static final float field_41661 = 16.0F;

    /** id */
    private final class_2960 field_14533;

    public class_3414(class_2960 id, float distanceToTravel, boolean staticDistance) {
        this.field_14533 = id;
    }

    /** of(id): a sound whose range grows with its volume */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id, field_41661, false);
    }

    @Override
    public String toString() {
        return "SoundEvent[" + field_14533 + "]";
    }
}
