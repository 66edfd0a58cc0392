// Stand-in for Minecraft's PlayerInventory: 36 slots, the first of them in hand.
package net.minecraft;

public class class_1661 {
    public final class_1657 player;
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1799 getMainHandStack() {
        return main.get(0);
    }

    public void insertStack(class_1799 stack) {
        // Only fills the first empty slot; unlike Minecraft, it never merges into matching stacks.
        for (int slot = 0; slot < main.size() && !stack.method_7960(); slot++) {
            if (main.get(slot).method_7960()) {
                main.set(slot, stack);
                return;
            }
        }
    }
}
