// Stand-in for net.minecraft.data.client.Model (Minecraft 1.21.1, intermediary class_4942), written for running this project here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

/** Model: a parent model and the texture slots a child model of it must fill. */
public class class_4942 {
    /** parent */
    private final Optional<class_2960> field_22901;
    /** requiredTextures */
    private final Set<class_4945> field_22902;
    /** variant: a suffix added to the model id */
    private final Optional<String> field_22903;

    public class_4942(Optional<class_2960> parent, Optional<String> variant, class_4945... requiredTextureKeys) {
        this.field_22901 = parent;
        this.field_22903 = variant;
        this.field_22902 = new LinkedHashSet<>(List.of(requiredTextureKeys));
    }

    /** Stand-in for upload(id, textures, collector): writes {"parent", "textures"} for the model id, filling the required slots from the map. */
    public class_2960 upload(class_2960 id, Map<class_4945, class_2960> textures, BiConsumer<class_2960, JsonElement> modelCollector) {
        class_2960 modelId = field_22903.map(id::method_48331).orElse(id);
        JsonObject json = new JsonObject();
        field_22901.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        if (!field_22902.isEmpty()) {
            JsonObject slots = new JsonObject();
            for (class_4945 key : field_22902) {
                class_2960 texture = textures.get(key);
                if (texture == null) throw new IllegalStateException("Missing texture " + key + " for model " + modelId);
                slots.addProperty(key.method_25912(), texture.toString());
            }
            json.add("textures", slots);
        }
        modelCollector.accept(modelId, json);
        return modelId;
    }
}
