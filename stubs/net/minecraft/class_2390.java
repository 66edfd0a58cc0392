// Stand-in for Minecraft's DustParticleEffect: dust of one colour and size.
package net.minecraft;

public record class_2390(int color, float scale) {
}
