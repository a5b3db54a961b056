// Stand-in for net.minecraft.data.DataProvider (Minecraft 1.21.1, intermediary class_2405), written for running this project here.
package net.minecraft;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.ToIntFunction;

/** DataProvider: one generator of data files, run by the data generator. */
public interface class_2405 {
    /** JSON_KEY_SORT_ORDER: "type" first, "parent" second, every other key after them */
    ToIntFunction<String> field_39212 = key -> switch (key) {
        case "type" -> 0;
        case "parent" -> 1;
        default -> 2;
    };

    /** JSON_KEY_SORTING_COMPARATOR: by the order above, then alphabetically */
    Comparator<String> field_39213 = Comparator.comparingInt(field_39212).thenComparing(Comparator.naturalOrder());

    /** run(writer): generates this provider's files */
    CompletableFuture<?> method_10319(class_7403 writer);

    /** getName */
    String method_10321();

    /** writeToPath(writer, json, path): writes the JSON with two-space indents and sorted keys */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        // Runs on Java's common fork-join pool here; Minecraft's DataProvider passes this task to
        // its main worker executor.
        return CompletableFuture.runAsync(() -> {
            try {
                StringWriter text = new StringWriter();
                JsonWriter jsonWriter = new JsonWriter(text);
                jsonWriter.setSerializeNulls(false);
                jsonWriter.setIndent("  ");
                writeSorted(jsonWriter, json);
                jsonWriter.close();
                byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
                @SuppressWarnings("deprecation")
                HashCode hash = Hashing.sha1().hashBytes(bytes);
                writer.method_43346(path, bytes, hash);
            } catch (IOException e) {
                // A write failure fails the returned future here, whereas Minecraft's DataProvider
                // only logs the error and lets the future complete normally.
                throw new UncheckedIOException("Failed to save file to " + path, e);
            }
        });
    }

    private static void writeSorted(JsonWriter out, JsonElement json) throws IOException {
        if (json == null || json.isJsonNull()) {
            out.nullValue();
        } else if (json.isJsonPrimitive()) {
            var primitive = json.getAsJsonPrimitive();
            if (primitive.isNumber()) out.value(primitive.getAsNumber());
            else if (primitive.isBoolean()) out.value(primitive.getAsBoolean());
            else out.value(primitive.getAsString());
        } else if (json.isJsonArray()) {
            out.beginArray();
            for (JsonElement element : (JsonArray) json) writeSorted(out, element);
            out.endArray();
        } else {
            out.beginObject();
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(((JsonObject) json).entrySet());
            entries.sort(Map.Entry.comparingByKey(field_39213));
            for (Map.Entry<String, JsonElement> entry : entries) {
                out.name(entry.getKey());
                writeSorted(out, entry.getValue());
            }
            out.endObject();
        }
    }
}
