// Stand-in for Minecraft's BlockPos, and its Vec3d: whole and exact positions.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public record class_2338(int x, int y, int z) {
    /**
     * Accepts any int list, ignoring extra elements and throwing on fewer than three; Minecraft's
     * codec reports an error unless there are exactly three.
     */
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf()
        .xmap(xyz -> new class_2338(xyz.get(0), xyz.get(1), xyz.get(2)), pos -> List.of(pos.x, pos.y, pos.z));

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    public class_243 method_46558() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }

    public record class_243(double x, double y, double z) {
    }
}
