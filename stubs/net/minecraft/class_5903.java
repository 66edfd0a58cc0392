// Stand-in for Minecraft's SubtitleS2CPacket.
package net.minecraft;

public record class_5903(class_2561 subtitle) {
}
