// Stand-in for Minecraft's SoundCategory: BLOCKS.
package net.minecraft;

public enum class_3419 {
    field_15245
}
