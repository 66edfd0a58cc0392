// Stand-in for Minecraft's WriteView: what a block entity writes its data to.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;

public record class_11372(Map<String, Object> data) {
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        data.put(key, codec.encode(value));
    }

    public void method_71469(String key, String value) {
        data.put(key, value);
    }

    public void method_71472(String key, boolean value) {
        data.put(key, value);
    }
}
