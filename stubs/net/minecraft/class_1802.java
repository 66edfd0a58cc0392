// Stand-in for Minecraft's Items: the vanilla items the mod uses, each registered under its field name.
package net.minecraft;

import java.lang.reflect.Field;

public final class class_1802 {
    public static class_1792 field_8055, field_8058, field_8062, field_8071, field_8091, field_8102, field_8107, field_8167,
        field_8176, field_8218, field_8229, field_8250, field_8255, field_8261, field_8267, field_8279, field_8281, field_8283,
        field_8285, field_8287, field_8288, field_8303, field_8313, field_8322, field_8335, field_8348, field_8367, field_8370,
        field_8371, field_8377, field_8387, field_8396, field_8403, field_8406, field_8416, field_8431, field_8463, field_8466,
        field_8475, field_8477, field_8494, field_8523, field_8527, field_8528, field_8536, field_8556, field_8570, field_8577,
        field_8583, field_8597, field_8603, field_8609, field_8620, field_8634, field_8647, field_8657, field_8660, field_8675,
        field_8678, field_8687, field_8695, field_8699, field_8713, field_8733, field_8743, field_8753, field_8759, field_8773,
        field_8776, field_8782, field_8797, field_8802, field_8805, field_8810, field_8825, field_8845, field_8862, field_8873,
        field_8876, field_22019, field_22020, field_22021, field_22022, field_22023, field_22024, field_22025, field_22026,
        field_22027, field_22028, field_22029, field_22030, field_27022, field_27051, field_27070, field_27071, field_41946;

    static {
        // Each field becomes a plain item registered under its own field name, so ids read
        // minecraft:field_8055 and the like, not Minecraft's item names, and none is a BlockItem
        // here.
        for (Field field : class_1802.class.getFields()) {
            class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", field.getName()));
            try {
                field.set(null, class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key))));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
