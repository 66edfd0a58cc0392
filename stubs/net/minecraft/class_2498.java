// Stand-in for Minecraft's BlockSoundGroup: wood and grass.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11547 = new class_2498();
    public static final class_2498 field_11535 = new class_2498();
}
