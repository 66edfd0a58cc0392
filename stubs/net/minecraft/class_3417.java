// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by id.
package net.minecraft;

public final class class_3417 {
    /**
     * The ids here are the field names, not Minecraft's sound ids.
     */
    public static final class_2960 field_15215 = class_2960.method_60655("minecraft", "field_15215");
    public static final class_2960 field_26979 = class_2960.method_60655("minecraft", "field_26979");
    public static final class_2960 field_26980 = class_2960.method_60655("minecraft", "field_26980");
    public static final class_2960 field_33433 = class_2960.method_60655("minecraft", "field_33433");
}
