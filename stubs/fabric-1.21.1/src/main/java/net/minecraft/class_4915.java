// Stand-in for net.minecraft.data.client.ItemModelGenerator (Minecraft 1.21.1, intermediary class_4915), written for running this project here.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.function.BiConsumer;

/** ItemModelGenerator: writes item models ("namespace:item/path") through its writer. */
public class class_4915 {
    /** writer */
    private final BiConsumer<class_2960, JsonElement> field_22844;

    public class_4915(BiConsumer<class_2960, JsonElement> writer) {
        this.field_22844 = writer;
    }

    /** register(item, model): the item's model, made from the given parent with the item's texture */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 texture = id.method_45138("item/");
        model.upload(texture, Map.of(class_4945.LAYER0, texture), field_22844);
    }
}
