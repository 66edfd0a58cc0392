// Stand-in for Minecraft's ServerWorld: the overworld with its random, sounds, particles, registries, saved state and spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    /**
     * Seeded with a fixed 0, so every world runs the same sequence, unlike a real world's random.
     */
    private final class_5819 random = new class_5819(0L);
    private final class_26 persistentStateManager;

    @SuppressWarnings("unchecked")
    public class_3218(Map<String, Object> saved) {
        persistentStateManager = new class_26((Map<String, Object>) saved.getOrDefault("data", Map.of()));
        states.putAll((Map<class_2338, class_2680>) saved.getOrDefault("blocks", Map.of()));
        drops.addAll((List<Map.Entry<class_2338, class_1799>>) saved.getOrDefault("drops", List.of()));
        for (Map<String, Object> data : (List<Map<String, Object>>) saved.getOrDefault("blockEntities", List.of())) {
            class_2338 pos = class_2338.field_25064.decode(data.get("pos"));
            class_2586 blockEntity = class_7923.field_41181.get(class_2960.parse((String) data.get("id"))).factory().apply(pos, states.get(pos));
            blockEntity.field_11863 = this;
            blockEntity.method_11014(new class_11368(data));
            blockEntities.put(pos, blockEntity);
        }
    }

    public Map<String, Object> save() {
        List<Map<String, Object>> saved = new ArrayList<>();
        blockEntities.forEach((pos, blockEntity) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", class_7923.field_41181.getId(blockEntity.type).toString());
            data.put("pos", class_2338.field_25064.encode(pos));
            blockEntity.method_11007(new class_11372(data));
            saved.add(data);
        });
        return Map.of("blocks", new HashMap<>(states), "drops", new ArrayList<>(drops), "blockEntities", saved, "data", persistentStateManager.save());
    }

    public class_5819 method_8409() {
        return random;
    }

    /**
     * Only prints, while Minecraft's ServerWorld sends the sound to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos.method_23854());
    }

    /**
     * Only prints and returns the requested count, while Minecraft returns how many players the
     * particles were sent to.
     */
    public int method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println(count + " particles " + particle + " at " + x + ", " + y + ", " + z);
        return count;
    }

    public class_5455 method_30349() {
        return new class_5455();
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /**
     * Spawn point and angle are fixed at the origin and 0, unlike the world's real spawn.
     */
    public class_2338 method_43126() {
        return new class_2338(0, 0, 0);
    }

    public float method_43127() {
        return 0.0F;
    }

    public static final class class_5455 {
        @SuppressWarnings("unchecked")
        public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
            // Only the enchantment registry exists here; Minecraft's registry manager holds all
            // dynamic registries, so any other key throws.
            if (!key.equals(class_7924.field_41265)) {
                throw new IllegalStateException("Missing registry: " + key.value());
            }
            return (class_2378<T>) class_1893.REGISTRY;
        }
    }

    public static final class class_26 {
        private final Map<String, Object> saved;
        private final Map<class_10741<?>, class_18> states = new HashMap<>();

        private class_26(Map<String, Object> saved) {
            this.saved = new HashMap<>(saved);
        }

        @SuppressWarnings("unchecked")
        public <T extends class_18> T method_17924(class_10741<T> type) {
            return (T) states.computeIfAbsent(type, key -> saved.containsKey(type.id()) ? type.codec().decode(saved.get(type.id())) : type.constructor().get());
        }

        private Map<String, Object> save() {
            states.forEach((type, state) -> {
                if (state.dirty) {
                    saved.put(type.id(), encode(type, state));
                    state.dirty = false;
                }
            });
            return new HashMap<>(saved);
        }

        @SuppressWarnings("unchecked")
        private static <T extends class_18> Object encode(class_10741<T> type, class_18 state) {
            return type.codec().encode((T) state);
        }
    }
}
