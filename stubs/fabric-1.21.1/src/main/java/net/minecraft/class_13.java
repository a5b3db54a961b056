// Stand-in for net.minecraft.entity.ai.pathing.PathNodeNavigator (Minecraft 1.21.1, intermediary class_13), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * PathNodeNavigator: works out a path with its node maker. The search is plain: it walks the straight line to
 * the target one cell at a time, stepping up one block over an obstacle and down (up to 3 blocks) where a
 * walker has no floor, and stops where the way is blocked or after its node budget.
 */
public class class_13 {
    private final class_8 nodeMaker;
    private final int range;

    public class_13(class_8 nodeMaker, int range) {
        this.nodeMaker = nodeMaker;
        this.range = range;
    }

    /** findPathToAny: a path toward the first target, or null when not even one step can be made */
    public class_11 method_52(class_1922 world, class_1308 mob, Set<class_2338> positions, float followRange, int distance, float rangeMultiplier) {
        if (positions.isEmpty()) return null;
        class_2338 target = positions.iterator().next();
        this.nodeMaker.method_12(world, mob);
        try {
            class_9316 context = this.nodeMaker.field_49416;
            boolean walker = !(this.nodeMaker instanceof class_6);
            List<class_2338> nodes = new ArrayList<>();
            int x = class_3532.method_15357(mob.method_23317());
            int y = class_3532.method_15357(mob.method_23318() + 0.5);
            int z = class_3532.method_15357(mob.method_23321());
            boolean reached = false;
            int budget = Math.max(1, Math.min(this.range, (int) (followRange * rangeMultiplier) + 1));
            for (int step = 0; step < budget; step++) {
                int dx = target.method_10263() - x, dy = target.method_10264() - y, dz = target.method_10260() - z;
                if (Math.abs(dx) + Math.abs(dz) + (walker ? 0 : Math.abs(dy)) <= distance
                        || (dx == 0 && dz == 0 && (walker || dy == 0))) {
                    reached = true;
                    break;
                }
                int nx = x + Integer.signum(dx) * (Math.abs(dx) >= Math.abs(dz) / 2 ? 1 : 0);
                int nz = z + Integer.signum(dz) * (Math.abs(dz) >= Math.abs(dx) / 2 ? 1 : 0);
                int ny = walker ? y : y + Integer.signum(dy);
                class_7 type = this.nodeMaker.method_17(context, nx, ny, nz);
                if (type == class_7.field_22 || type == class_7.field_6) {
                    // Step up one block, if the cell above is free.
                    class_7 up = this.nodeMaker.method_17(context, nx, ny + 1, nz);
                    if (up == class_7.field_22 || up == class_7.field_6) break;
                    ny++;
                    type = up;
                }
                if (walker && type == class_7.field_7) {
                    // No floor: go down to the first cell with one (at most 3 blocks).
                    for (int down = 1; down <= 3; down++) {
                        class_7 below = this.nodeMaker.method_17(context, nx, ny - down, nz);
                        if (below == class_7.field_22 || below == class_7.field_6) break;
                        if (below == class_7.field_12) {
                            ny -= down;
                            break;
                        }
                    }
                }
                x = nx;
                y = ny;
                z = nz;
                nodes.add(new class_2338(x, y, z));
            }
            if (nodes.isEmpty() && !reached) return null;
            return new class_11(nodes, target, reached);
        } finally {
            this.nodeMaker.method_19();
        }
    }
}
