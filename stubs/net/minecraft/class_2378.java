// Stand-in for Minecraft's Registry: entries kept by id, in the order they were registered.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // A second entry under the same id silently replaces the first; Minecraft refuses
        // duplicate registration.
        registry.entries.put(id, entry);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> registered : entries.entrySet()) {
            if (registered.getValue() == entry) {
                return registered.getKey();
            }
        }
        return null;
    }

    public Collection<T> values() {
        return entries.values();
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        T value = entries.get(key.value());
        if (value == null) {
            throw new IllegalStateException("Missing key in registry: " + key.value());
        }
        return new class_6880<>(key, value);
    }
}
