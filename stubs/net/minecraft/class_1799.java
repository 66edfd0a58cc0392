// Stand-in for Minecraft's ItemStack: an item, a count and enchantments.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    /**
     * The empty stack here has a null item rather than air.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> CODEC = Codec.of(class_1799::encode, class_1799::decode);

    private final class_1792 item;
    private int count;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /**
     * Always subtracts, even for a player in creative mode, whose stack Minecraft's method leaves
     * untouched.
     */
    public void method_57008(int amount, class_1657 entity) {
        count -= amount;
    }

    public void method_58408(int maxCount) {
        count = Math.min(count, maxCount);
    }

    public class_1799 split(int amount) {
        int taken = Math.min(amount, count);
        class_1799 part = new class_1799(item, taken);
        part.enchantments.putAll(enchantments);
        count -= taken;
        return part;
    }

    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        StringBuilder text = new StringBuilder(count + " " + class_7923.field_41178.getId(item));
        enchantments.forEach((enchantment, level) -> text.append(" ").append(enchantment.key().value().path()).append(" ").append(level));
        return text.toString();
    }

    /**
     * Empty stacks encode as an empty map and decode back to the empty stack; Minecraft's CODEC
     * rejects empty stacks instead.
     */
    private static Object encode(class_1799 stack) {
        if (stack.method_7960()) {
            return Map.of();
        }
        Map<String, Integer> levels = new LinkedHashMap<>();
        stack.enchantments.forEach((enchantment, level) -> levels.put(enchantment.key().value().toString(), level));
        return Map.of("id", class_7923.field_41178.getId(stack.item).toString(), "count", stack.count, "enchantments", levels);
    }

    private static class_1799 decode(Object data) {
        Map<?, ?> map = (Map<?, ?>) data;
        if (map.isEmpty()) {
            return field_8037;
        }
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.parse((String) map.get("id"))), ((Number) map.get("count")).intValue());
        ((Map<?, ?>) map.get("enchantments")).forEach((id, level) -> stack.method_7978(
            class_1893.REGISTRY.method_46747(class_5321.method_29179(class_7924.field_41265, class_2960.parse((String) id))), ((Number) level).intValue()));
        return stack;
    }
}
