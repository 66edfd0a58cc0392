// Stand-in for Minecraft's BlockEntity: the data a block holds, with its type, world and position.
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    /**
     * Does nothing here; in Minecraft it marks the chunk as needing a save.
     */
    public void method_5431() {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }
}
