// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public record class_2680(class_2248 method_26204, Map<String, Comparable<?>> properties) {
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    public boolean method_45474() {
        return method_26215();
    }

    public boolean method_26164(Set<class_2248> tag) {
        return tag.contains(method_26204);
    }

    public boolean method_27852(class_2248 block) {
        return method_26204 == block;
    }

    /**
     * Any property name is accepted and added here, while Minecraft's BlockState throws when the
     * block has no such property.
     */
    public class_2680 method_11657(String property, Comparable<?> value) {
        Map<String, Comparable<?>> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(method_26204, Map.copyOf(changed));
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return method_26204.method_55766(this, world, hit.method_17777(), player, hit);
    }
}
