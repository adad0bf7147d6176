// Stands in for Fabric Loader's FabricLoader: the mods found by their fabric.mod.json on the class path, and the config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Built once as a singleton. Mods keep the order they were found in, a repeated id overwrites the
 * earlier entry, and any read or parse failure throws IllegalStateException.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    String id = json.get("id").getAsString();
                    URI uri = url.toURI();
                    if ("jar".equals(uri.getScheme())) {
                        // A mod inside a jar (the stand-in mods in stubs): its root is the jar's own file system.
                        FileSystems.newFileSystem(uri, Map.of());
                    }
                    mods.put(id, new ModContainer(id, Path.of(uri).getParent(), json));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public Collection<ModContainer> getAllMods() {
        return mods.values();
    }

    /**
     * A relative value, including the default, resolves against the working directory.
     */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
    }
}
