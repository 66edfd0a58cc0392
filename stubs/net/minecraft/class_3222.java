// Stand-in for Minecraft's ServerPlayerEntity: a survival player on the server, and the packets it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final MinecraftServer server;
    public final String name;
    public int permissionLevel;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public class_1703 currentScreenHandler;
    private int syncId;

    public class_3222(MinecraftServer server, String name, int permissionLevel) {
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public class_2168 getCommandSource() {
        return new class_2168(server, this, permissionLevel, message -> method_7353(message, false));
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    @Override
    public double method_5707(class_2338.class_243 target) {
        return (x - target.x()) * (x - target.x()) + (y - target.y()) * (y - target.y()) + (z - target.z()) * (z - target.z());
    }

    @Override
    public boolean method_7325() {
        // Always false, while Minecraft's player is a spectator only in spectator game mode.
        return false;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        field_13987.method_14364(new GameMessage(message, overlay));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        double dx = -Math.sin(yawRadians) * Math.cos(pitchRadians);
        double dy = -Math.sin(pitchRadians);
        double dz = Math.cos(yawRadians) * Math.cos(pitchRadians);
        // Steps along the ray in 0.05 blocks and stops at the first non-air block, ignoring
        // tickDelta and includeFluids, unlike Minecraft's exact shape raycast.
        for (double distance = 0; distance <= maxDistance; distance += 0.05) {
            class_2338 pos = class_2338.ofFloored(x + dx * distance, y + 1.62 + dy * distance, z + dz * distance);
            if (!server.method_30002().method_8320(pos).method_26215()) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.MISS, method_24515());
    }

    /**
     * Ignores the world, flags and camera reset and always returns true, unlike Minecraft's
     * teleport.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        currentScreenHandler = factory.createMenu(++syncId, inventory, this);
        field_13987.method_14364(new OpenScreen(syncId, factory.method_5476()));
        return OptionalInt.of(syncId);
    }

    public void closeHandledScreen() {
        if (currentScreenHandler != null) {
            currentScreenHandler.onClosed(this);
            currentScreenHandler = null;
        }
    }

    public record GameMessage(class_2561 content, boolean overlay) {
    }

    public record OpenScreen(int syncId, class_2561 title) {
    }

    public final class class_3244 {
        public final List<Object> packets = new ArrayList<>();

        public void method_14364(Object packet) {
            packets.add(packet);
            System.out.println(name + " <- " + packet);
        }
    }
}
