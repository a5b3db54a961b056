/*
 * Builds this navigation's path finder around a LargeEntityNodeEvaluator and reports the mob's own
 * position for path calculations.
 */
package net.welraria.jurassicrevived.entity.ai.navigation;

import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class CustomDinoNavigation extends class_1409 {

    public CustomDinoNavigation(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    @Override
    protected class_13 method_6336(int maxVisitedNodes) {
        // Swap in our custom node evaluator
        this.field_6678 = new LargeEntityNodeEvaluator();
        this.field_6678.method_15(true);

        // The evaluator is stored in the inherited field before the finder is built, so the
        // navigation and the finder share one instance.
        return new class_13(this.field_6678, maxVisitedNodes);
    }

    @Override
    protected class_243 method_6347() {
        // Use the entity's exact position for path calculations
        return this.field_6684.method_19538();
    }
}
