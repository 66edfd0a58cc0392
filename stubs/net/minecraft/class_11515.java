// Stand-in for Minecraft's BlockRenderLayer: the cut-out layer.
package net.minecraft;

public enum class_11515 {
    field_60924
}
