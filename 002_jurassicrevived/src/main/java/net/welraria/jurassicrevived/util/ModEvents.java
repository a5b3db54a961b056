/*
 * When any living entity dies, a carnivorous dinosaur returned by the source's method_5529 regains
 * the hunger that getHungerReplenishment gives for the victim. Returning pass lets the death go on
 * as normal.
 */
package net.welraria.jurassicrevived.util;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.minecraft.class_1297;

public class ModEvents {
    public static void init()
    {
        EntityEvent.LIVING_DEATH.register((livingEntity, source) -> {
            class_1297 entity = source.method_5529();

            // Carnivores regain hunger from their kills
            if(entity instanceof DinoEntityBase dinosaur)
            {
                // A null getDinoData skips the credit, so modifyHunger is only called when data
                // exists.
                if(dinosaur.isCarnivore() && dinosaur.getDinoData() != null)
                {
                    float hungerToAdd = dinosaur.getHungerReplenishment(livingEntity);
                    dinosaur.getDinoData().modifyHunger(hungerToAdd);
                }
            }
            return EventResult.pass();
        });
    }
}
