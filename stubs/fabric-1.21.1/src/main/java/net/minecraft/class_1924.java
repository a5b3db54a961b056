// Stand-in for net.minecraft.world.EntityView (Minecraft 1.21.1, intermediary class_1924), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** EntityView: finding the entities of a world. */
public interface class_1924 {
    /** The entities in the world (stand-in: the world's entity list). */
    List<? extends class_1297> standinEntities();

    /** getPlayers */
    List<? extends class_1657> method_18456();

    /** getOtherEntities(except, box, predicate) */
    default List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : standinEntities()) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    /** getOtherEntities(except, box) */
    default List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> !e.method_7325());
    }

    /** getEntitiesByClass(class, box, predicate) */
    default <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : standinEntities()) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    /** getNonSpectatingEntities(class, box) */
    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }

    /** getClosestPlayer(x, y, z, maxDistance, predicate) */
    default class_1657 method_18459(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
        class_1657 best = null;
        double bestD = -1.0;
        for (class_1657 p : method_18456()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.method_5649(x, y, z);
            if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && (bestD == -1.0 || d < bestD)) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** getClosestPlayer(entity, maxDistance) */
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, null);
    }

    /** getPlayerByUuid */
    default class_1657 method_18470(java.util.UUID uuid) {
        for (class_1657 p : method_18456()) if (uuid.equals(p.method_5667())) return p;
        return null;
    }
}
