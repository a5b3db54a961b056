// Stand-in for net.minecraft.world.LocalDifficulty (Minecraft 1.21.1, intermediary class_1266), written for running this project here.
package net.minecraft;

/** LocalDifficulty: the difficulty at a place, growing with world time and time spent in the chunk. */
public class class_1266 {
    private final class_1267 globalDifficulty;
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
        this.localDifficulty = setLocalDifficulty(difficulty, timeOfDay, inhabitedTime, moonSize);
    }

    /** getGlobalDifficulty */
    public class_1267 method_5454() {
        return globalDifficulty;
    }

    /** getLocalDifficulty */
    public float method_5457() {
        return localDifficulty;
    }

    /** isHarderThan */
    public boolean method_35788(float difficulty) {
        return localDifficulty > difficulty;
    }

    /** getClampedLocalDifficulty */
    public float method_5458() {
        if (localDifficulty < 2.0F) return 0.0F;
        return localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F;
    }

    private static float setLocalDifficulty(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        if (difficulty == class_1267.field_5801) return 0.0F;
        boolean hard = difficulty == class_1267.field_5807;
        float f = 0.75F;
        float g = Math.max(0.0F, Math.min(1.0F, ((float) timeOfDay + -72000.0F) / 1440000.0F)) * 0.25F;
        f += g;
        float h = 0.0F;
        h += Math.max(0.0F, Math.min(1.0F, (float) inhabitedTime / 3600000.0F)) * (hard ? 1.0F : 0.75F);
        h += Math.max(0.0F, Math.min(g, moonSize * 0.25F));
        if (difficulty == class_1267.field_5805) h *= 0.5F;
        f += h;
        return (float) difficulty.method_5461() * f;
    }
}
