// Stand-in for Minecraft's ParticleTypes: the particle the collapse shows, by id.
package net.minecraft;

public final class class_2398 {
    public static final class_2960 field_11207 = class_2960.method_60655("minecraft", "field_11207");
}
