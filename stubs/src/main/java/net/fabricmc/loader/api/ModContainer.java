// Stands in for Fabric Loader's ModContainer: a mod's id, its root folder and its fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public record ModContainer(String id, Path root, JsonObject json) {
    public Optional<Path> findPath(String file) {
        Path path = root.resolve(file);
        return Files.exists(path) ? Optional.of(path) : Optional.empty();
    }

    /** Stand-in: the strings under a key of fabric.mod.json ("mixins", or "entrypoints" then a kind). */
    public List<String> list(String... keys) {
        JsonElement element = json;
        for (String key : keys) {
            element = element.getAsJsonObject().get(key);
            if (element == null) return List.of();
        }
        List<String> values = new ArrayList<>();
        element.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        return values;
    }
}
