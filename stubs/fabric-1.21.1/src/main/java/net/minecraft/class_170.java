// Stand-in for net.minecraft.advancement.AdvancementRewards (Minecraft 1.21.1, intermediary class_170), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** AdvancementRewards: what completing an advancement gives (here: experience and recipes). */
public final class class_170 {
    /** NONE */
    public static final class_170 field_1167 = new class_170(0, List.of());

    /** experience */
    private final int comp_2025;
    /** recipes */
    private final List<class_2960> comp_2027;

    private class_170(int experience, List<class_2960> recipes) {
        this.comp_2025 = experience;
        this.comp_2027 = List.copyOf(recipes);
    }

    /** Stand-in: the JSON the codec writes (defaults left out). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (comp_2025 != 0) json.addProperty("experience", comp_2025);
        if (!comp_2027.isEmpty()) {
            JsonArray recipes = new JsonArray();
            comp_2027.forEach(id -> recipes.add(id.toString()));
            json.add("recipes", recipes);
        }
        return json;
    }

    /** Builder */
    public static final class class_171 {
        private int experience;
        private final List<class_2960> recipes = new ArrayList<>();

        /** recipe(id): a builder that unlocks the recipe */
        public static class_171 method_753(class_2960 recipe) {
            return new class_171().method_752(recipe);
        }

        /** addRecipe(id) */
        public class_171 method_752(class_2960 recipe) {
            recipes.add(recipe);
            return this;
        }

        /** build */
        public class_170 method_751() {
            return new class_170(experience, recipes);
        }
    }
}
