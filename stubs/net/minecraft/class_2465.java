// Stand-in for Minecraft's PillarBlock: a block standing along an axis.
package net.minecraft;

public class class_2465 extends class_2248 {
    public static final String field_11459 = "axis";

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
    }
}
