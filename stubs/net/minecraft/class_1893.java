// Stand-in for Minecraft's Enchantments: the keys of the enchantments the loot uses, each registered under its field name.
package net.minecraft;

import java.lang.reflect.Field;

public final class class_1893 {
    static final class_2378<class_1887> REGISTRY = new class_2378<>();

    public static class_5321<class_1887> field_9097, field_9103, field_9110, field_9111, field_9118, field_9119,
        field_9121, field_9124, field_9129, field_9130, field_9131;

    static {
        for (Field field : class_1893.class.getFields()) {
            class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", field.getName()));
            class_2378.method_39197(REGISTRY, key, new class_1887());
            try {
                field.set(null, key);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
