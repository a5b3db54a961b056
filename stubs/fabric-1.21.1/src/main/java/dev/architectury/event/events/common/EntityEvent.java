// Stand-in for dev.architectury.event.events.common.EntityEvent (Architectury API 13), written for running this project here.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Entity events. LIVING_DEATH is invoked by the stand-in LivingEntity when it dies; an interrupting false
 * result cancels the death.
 */
public interface EntityEvent {
    Event<LivingDeath> LIVING_DEATH = EventFactory.createEventResult();

    interface LivingDeath {
        EventResult die(class_1309 entity, class_1282 source);
    }
}
