/*
 * Filters a player's recorded packets by type, keeping their order, and lists a container's
 * non-empty stacks as strings, for test assertions.
 */
package net.talvolia.treechests;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1263;
import net.minecraft.class_3222;

/** What a player was sent, and what a chest holds. */
public final class Seen {
    private Seen() {
    }

    public static <T> List<T> packets(class_3222 player, Class<T> type) {
        return player.field_13987.packets.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public static <T> T last(class_3222 player, Class<T> type) {
        List<T> packets = packets(player, type);
        // Throws IndexOutOfBoundsException if no packet of that type was recorded.
        return packets.get(packets.size() - 1);
    }

    public static String lastMessage(class_3222 player) {
        return last(player, class_3222.GameMessage.class).content().getString();
    }

    public static List<String> contents(class_1263 inventory) {
        // Slots where method_7960 is true are skipped, so list positions are not slot numbers.
        return IntStream.range(0, inventory.method_5439()).mapToObj(inventory::method_5438)
            .filter(stack -> !stack.method_7960()).map(Object::toString).toList();
    }
}
