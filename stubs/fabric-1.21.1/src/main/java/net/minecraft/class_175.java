// Stand-in for net.minecraft.advancement.AdvancementCriterion (Minecraft 1.21.1, intermediary class_175), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

/** AdvancementCriterion: a trigger and the conditions it is tested with. */
public final class class_175<T> {
    private final class_2960 trigger;
    private final JsonObject conditions;

    /** Stand-in: made by the criterion factories (e.g. RecipeProvider.conditionsFromItem) from the trigger id and the conditions' JSON. */
    public class_175(class_2960 trigger, JsonObject conditions) {
        this.trigger = trigger;
        this.conditions = conditions;
    }

    /** Stand-in: the JSON the criterion codec writes. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("conditions", conditions.deepCopy());
        json.addProperty("trigger", trigger.toString());
        return json;
    }
}
