// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (String name : values("entrypoints", key)) {
            try {
                // Each call builds new instances through the no-argument constructor only; Fabric
                // Loader also accepts static method and field references as entrypoints.
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    // the strings of the array at this path in every mod's fabric.mod.json
    public static List<String> values(String... path) {
        List<String> values = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream())) {
                    JsonElement e = JsonParser.parseReader(in);
                    for (String key : path) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
                    if (e != null) e.getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
