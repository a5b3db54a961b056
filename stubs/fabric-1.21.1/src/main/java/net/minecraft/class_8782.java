// Stand-in for net.minecraft.advancement.AdvancementRequirements (Minecraft 1.21.1, intermediary class_8782), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** AdvancementRequirements: lists of criterion names; every list needs one of its names done. */
public final class class_8782 {
    private final List<List<String>> requirements;

    private class_8782(List<List<String>> requirements) {
        this.requirements = requirements;
    }

    /** allOf(names): each name is its own requirement */
    public static class_8782 method_53668(Collection<String> names) {
        List<List<String>> lists = new ArrayList<>();
        for (String name : names) lists.add(List.of(name));
        return new class_8782(List.copyOf(lists));
    }

    /** anyOf(names): one requirement that any of the names fulfils */
    public static class_8782 method_53674(Collection<String> names) {
        return new class_8782(List.of(List.copyOf(names)));
    }

    /** Stand-in: the JSON the codec writes, a list of lists of names. */
    public JsonArray toJson() {
        JsonArray json = new JsonArray();
        for (List<String> names : requirements) {
            JsonArray any = new JsonArray();
            names.forEach(any::add);
            json.add(any);
        }
        return json;
    }

    /** CriterionMerger: how the criteria of a builder become requirements */
    public enum class_8797 {
        /** AND */
        field_16882,
        /** OR */
        field_1257;

        /** create(names) */
        public class_8782 create(Collection<String> names) {
            return this == field_16882 ? method_53668(names) : method_53674(names);
        }
    }
}
