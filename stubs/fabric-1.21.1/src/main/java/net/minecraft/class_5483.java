// Stand-in for net.minecraft.world.biome.SpawnSettings (Minecraft 1.21.1, intermediary class_5483), written for running this project here.
package net.minecraft;

/** SpawnSettings: what spawns in a biome. */
public final class class_5483 {
    private class_5483() {
    }

    /** SpawnEntry: a mob type that spawns in groups of min to max, chosen by its weight. */
    public static class class_1964 {
        /** type */
        public final class_1299<?> field_9389;
        /** minGroupSize */
        public final int field_9388;
        /** maxGroupSize */
        public final int field_9387;
        private final class_6007 weight;

        public class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
            this.field_9389 = type;
            this.weight = class_6007.method_34977(weight);
            this.field_9388 = minGroupSize;
            this.field_9387 = maxGroupSize;
        }

        /** getWeight */
        public class_6007 method_34979() {
            return this.weight;
        }

        @Override
        public String toString() {
            return this.field_9389 + "*(" + this.field_9388 + "-" + this.field_9387 + "):" + this.weight.method_34976();
        }
    }
}
