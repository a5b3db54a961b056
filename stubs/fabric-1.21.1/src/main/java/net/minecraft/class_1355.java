// Stand-in for net.minecraft.entity.ai.goal.GoalSelector (Minecraft 1.21.1, intermediary class_1355), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * GoalSelector: each tick stops the running goals that should not continue, starts the goals that can start and
 * whose controls are free (or held by a lower-priority goal that can stop), then ticks the running goals.
 */
public class class_1355 {
    private final List<class_4135> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    /** add */
    public void method_6277(int priority, class_1352 goal) {
        this.goals.add(new class_4135(priority, goal));
        this.goals.sort(Comparator.comparingInt(class_4135::method_19057));
    }

    /** tick */
    public void method_6275() {
        for (class_4135 g : this.goals) {
            if (g.method_19056() && !g.method_6266()) {
                g.method_6270();
            }
        }
        this.goalsByControl.values().removeIf(g -> !g.method_19056());
        for (class_4135 g : this.goals) {
            if (g.method_19056() || !controlsFree(g) || !g.method_6264()) continue;
            for (class_1352.class_4134 control : g.method_19058().method_6271()) {
                class_4135 holder = this.goalsByControl.get(control);
                if (holder != null && holder != g) holder.method_6270();
                this.goalsByControl.put(control, g);
            }
            g.method_6269();
        }
        this.goalsByControl.values().removeIf(g -> !g.method_19056());
        for (class_4135 g : this.goals) {
            if (g.method_19056()) g.method_6268();
        }
    }

    private boolean controlsFree(class_4135 goal) {
        for (class_1352.class_4134 control : goal.method_19058().method_6271()) {
            class_4135 holder = this.goalsByControl.get(control);
            if (holder != null && holder.method_19056() && !holder.method_19055(goal)) return false;
        }
        return true;
    }
}
