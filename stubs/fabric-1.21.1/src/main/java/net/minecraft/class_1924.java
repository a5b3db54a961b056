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
}
