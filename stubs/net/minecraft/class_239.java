// Stand-in for Minecraft's HitResult and its Type: BLOCK (field_1332) or MISS.
package net.minecraft;

public interface class_239 {
    class_240 method_17783();

    enum class_240 {
        field_1332, MISS
    }
}
