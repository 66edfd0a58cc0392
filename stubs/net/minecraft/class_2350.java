// Stand-in for Minecraft's Direction, holding its Axis.
package net.minecraft;

public final class class_2350 {
    public enum class_2351 {
        field_11052
    }
}
