// Stand-in for the Fabric loader: starts each mod on the class path from its fabric.mod.json, once per JVM.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class FabricLoader {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            List<JsonObject> mods = new ArrayList<>();
            // Also copies each mod's en_us.json into the language table, which the real game loads
            // from resources rather than through the loader.
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod = read(url);
                mods.add(mod);
                URL language = FabricLoader.class.getResource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (language != null) {
                    for (Map.Entry<String, JsonElement> entry : read(language).entrySet()) {
                        class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
            for (String kind : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(kind)) {
                        continue;
                    }
                    for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                        // Only plain class names with a public no-argument constructor work;
                        // Fabric also accepts object entries, which fail here.
                        Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                        if (instance instanceof ModInitializer main) {
                            main.onInitialize();
                        } else {
                            ((ClientModInitializer) instance).onInitializeClient();
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
