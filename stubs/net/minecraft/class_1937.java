// Stand-in for Minecraft's World: a flat world's blocks, block entities and the stacks lying on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public boolean field_9236;
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<Map.Entry<class_2338, class_1799>> drops = new ArrayList<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_2680 ground = class_2246.STONE.method_9564();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, pos.y() < 0 && !method_31606(pos) ? ground : class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Fixed limits from -64 up to 319; Minecraft takes them from the dimension.
     */
    public boolean method_31606(class_2338 pos) {
        return pos.y() < -64 || pos.y() >= 320;
    }

    /**
     * The flags are ignored: no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) {
            return false;
        }
        if (method_8320(pos).method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
        }
        states.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }
}
