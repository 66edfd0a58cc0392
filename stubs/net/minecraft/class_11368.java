// Stand-in for Minecraft's ReadView: what a block entity reads its data from.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;

public record class_11368(Map<String, Object> data) {
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable(data.get(key)).map(codec::decode);
    }

    public String method_71428(String key, String fallback) {
        return data.get(key) instanceof String value ? value : fallback;
    }

    public boolean method_71433(String key, boolean fallback) {
        return data.get(key) instanceof Boolean value ? value : fallback;
    }
}
