// Stand-in for Minecraft's Block: its default state, its item, breaking it and dropping stacks.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Records the drop in the world's list and prints it instead of spawning an item entity.
        world.drops.add(Map.entry(pos, stack));
        System.out.println("drop " + stack + " at " + pos.method_23854());
    }

    @Override
    public class_1792 asItem() {
        return class_7923.field_41178.get(class_7923.field_41175.getId(this));
    }
}
