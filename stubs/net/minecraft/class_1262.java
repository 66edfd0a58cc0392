// Stand-in for Minecraft's Inventories: taking stacks out of a list, and saving and loading them.
package net.minecraft;

import java.util.List;

public final class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
            ? stacks.get(slot).split(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        // Saves every slot by position, empty ones too; Minecraft saves only non-empty stacks,
        // each with its slot index.
        view.method_71468("Items", class_1799.CODEC.listOf(), stacks);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        view.method_71426("Items", class_1799.CODEC.listOf()).ifPresent(items -> {
            for (int slot = 0; slot < items.size(); slot++) {
                stacks.set(slot, items.get(slot));
            }
        });
    }
}
