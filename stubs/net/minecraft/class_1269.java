// Stand-in for Minecraft's ActionResult: PASS (field_5811) or SUCCESS (field_5812).
package net.minecraft;

public enum class_1269 {
    field_5811, field_5812
}
