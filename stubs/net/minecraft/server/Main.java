// Stand-in console for the Minecraft server: loads the mods, runs a flat world with one player, and reads one action per line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1707;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public final class Main {
    public final MinecraftServer server;
    public final class_3222 player;

    public Main() {
        FabricLoader.load();
        server = new MinecraftServer();
        player = join("Player", 0.5, 0, 0.5, 4);
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Main console = new Main();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Each line is a test action, run as a command only if it starts with a slash or uses the
        // console action, while Minecraft's dedicated server console runs every line as a command.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                console.run(line.stripLeading());
            }
        }
    }

    public void run(String line) {
        System.out.println("> " + line);
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).stripLeading().replaceFirst("^/", "");
        class_3218 world = server.method_30002();
        try {
            switch (words[0]) {
                case "tab" -> {
                    for (class_1761 group : class_7923.field_44687.values()) {
                        System.out.println(group.getDisplayName().getString() + " (icon: " + group.getIcon() + ")");
                        for (class_1792 item : group.getEntries()) {
                            System.out.println("  " + item.getName().getString());
                        }
                    }
                }
                case "console" -> server.execute(server.getCommandSource(), rest);
                case "complete" -> System.out.println(server.complete(player.getCommandSource(), rest));
                case "give" -> player.inventory.main.set(0, new class_1799(
                    class_7923.field_41178.get(class_2960.parse(words[1])), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                case "set" -> world.method_8652(pos(words, 2), class_7923.field_41175.get(class_2960.parse(words[1])).method_9564(), 3);
                case "use" -> {
                    class_2338 pos = pos(words, 1);
                    class_1799 stack = player.inventory.getMainHandStack();
                    if (world.method_8320(pos).onUse(world, player, new class_3965(class_239.class_240.field_1332, pos)) == class_1269.field_5811
                        && !stack.method_7960()) {
                        stack.getItem().method_7884(new class_1838(world, player, pos, stack));
                    }
                    if (player.currentScreenHandler instanceof class_1707 screen) {
                        for (int slot = 0; slot < screen.inventory.method_5439(); slot++) {
                            if (!screen.inventory.method_5438(slot).method_7960()) {
                                System.out.println("slot " + slot + ": " + screen.inventory.method_5438(slot));
                            }
                        }
                    }
                }
                case "inv" -> {
                    for (int slot = 0; slot < player.inventory.main.size(); slot++) {
                        if (slot == 0 || !player.inventory.main.get(slot).method_7960()) {
                            System.out.println((slot == 0 ? "hand" : "slot " + slot) + ": " + player.inventory.main.get(slot));
                        }
                    }
                }
                case "blocks" -> {
                    Map<String, Integer> counts = new TreeMap<>();
                    world.states.forEach((pos, state) -> {
                        if (pos.y() >= 0 && !state.method_26215()) {
                            counts.merge(class_7923.field_41175.getId(state.method_26204()).toString(), 1, Integer::sum);
                        }
                    });
                    counts.forEach((id, count) -> System.out.println(id + " x" + count));
                }
                case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
                case "tp" -> player.method_48105(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    null, player.yaw, player.pitch, false);
                case "look" -> {
                    class_2338 target = pos(words, 1);
                    double dx = target.x() + 0.5 - player.x;
                    double dy = target.y() + 0.5 - (player.y + 1.62);
                    double dz = target.z() + 0.5 - player.z;
                    player.yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
                    player.pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
                }
                case "take" -> {
                    if (!(player.currentScreenHandler instanceof class_1707 screen)) {
                        System.out.println("No chest is open");
                    } else if (!screen.inventory.method_5443(player)) {
                        System.out.println("The chest is out of reach");
                        player.closeHandledScreen();
                    } else {
                        int slot = Integer.parseInt(words[1]);
                        class_1799 taken = screen.inventory.method_5434(slot, screen.inventory.method_5438(slot).getCount());
                        System.out.println("took " + taken);
                        player.inventory.insertStack(taken);
                    }
                }
                case "close" -> player.closeHandledScreen();
                case "break" -> {
                    class_2338 pos = pos(words, 1);
                    class_2680 state = world.method_8320(pos);
                    // Only onBreak runs before air is set; Minecraft's block breaking also calls
                    // onBroken and afterBreak, which drop the block's items.
                    state.method_26204().method_9576(world, pos, state, player);
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                }
                case "ground" -> world.drops.forEach(drop -> System.out.println(drop.getValue() + " at " + drop.getKey().method_23854()));
                case "join" -> join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0);
                case "tick" -> {
                    for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                        server.tick();
                    }
                }
                case "where" -> server.method_3760().method_14571().forEach(each ->
                    System.out.println(each.name + " at " + each.x + " " + each.y + " " + each.z));
                case "restart" -> server.restart();
                default -> {
                    if (line.startsWith("/")) {
                        server.execute(player.getCommandSource(), line.substring(1));
                    } else {
                        System.out.println("Unknown action: " + words[0]);
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Could not do that: " + e);
        }
    }

    private class_3222 join(String name, double x, double y, double z, int permissionLevel) {
        class_3222 joined = new class_3222(server, name, permissionLevel);
        joined.method_48105(server.method_30002(), x, y, z, null, 0.0F, 0.0F, false);
        server.method_3760().method_14571().add(joined);
        return joined;
    }

    private static class_2338 pos(String[] words, int first) {
        return new class_2338(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }
}
