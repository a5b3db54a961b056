// Stand-in for net.minecraft.component.type.FoodComponent (Minecraft 1.21.1, intermediary class_4174), written for running this project here.
package net.minecraft;

/** FoodComponent: what eating an item gives: hunger points, saturation, and how long eating takes. */
public final class class_4174 {
    /** DEFAULT_EAT_SECONDS */
    public static final float field_49994 = 1.6F;

    /** nutrition */
    private final int nutrition;
    /** saturation */
    private final float saturation;
    /** canAlwaysEat */
    private final boolean canAlwaysEat;
    /** eatSeconds */
    private final float eatSeconds;

    public class_4174(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.canAlwaysEat = canAlwaysEat;
        this.eatSeconds = eatSeconds;
    }

    @Override
    public String toString() {
        return "FoodComponent[nutrition=" + nutrition + ", saturation=" + saturation + ", canAlwaysEat=" + canAlwaysEat + ", eatSeconds=" + eatSeconds + "]";
    }

    /** Builder */
    public static class class_4175 {
        /** nutrition */
        private int field_18620;
        /** saturationModifier */
        private float field_18621;
        /** canAlwaysEat */
        private boolean field_18623;
        /** eatSeconds */
        private float field_49995 = field_49994;

        /** nutrition */
        public class_4175 method_19238(int nutrition) {
            this.field_18620 = nutrition;
            return this;
        }

        /** saturationModifier */
        public class_4175 method_19237(float saturationModifier) {
            this.field_18621 = saturationModifier;
            return this;
        }

        /** build: saturation is nutrition x modifier x 2, as the hunger rules compute it */
        public class_4174 method_19242() {
            return new class_4174(field_18620, field_18620 * field_18621 * 2.0F, field_18623, field_49995);
        }
    }
}
