// Stand-in for Minecraft's AbstractBlock: what a block does when used, and the settings it is made with.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        // Decoding always builds the block from default settings, and encoding writes nothing,
        // unlike Minecraft's settings-aware codec.
        return new MapCodec<>("properties", Codec.of(block -> Map.of(), data -> factory.apply(class_2251.method_9637())));
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public interface class_4972 {
        boolean test(class_2680 state, class_1937 world, class_2338 pos, Object entityType);
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1937 world, class_2338 pos);
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * All settings methods ignore their arguments and return this, so no strength, sound or
         * shape rule is stored, unlike Minecraft's settings.
         */
        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_26235(class_4972 allowsSpawning) {
            return this;
        }

        public class_2251 method_26243(class_4973 suffocates) {
            return this;
        }

        public class_2251 method_26245(class_4973 blockVision) {
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }
    }
}
