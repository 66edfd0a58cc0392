// Stand-in for Minecraft's Blocks: air, stone and an oak sapling.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 STONE = register("stone");
    public static final class_2248 OAK_SAPLING = register("oak_sapling");

    private static class_2248 register(String name) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(class_4970.class_2251.method_9637()));
    }
}
