// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's fields written to and read from one map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<O, Map<String, Object>> encoder;
    private final Function<Map<?, ?>, F> decoder;

    public RecordCodecBuilder(BiConsumer<O, Map<String, Object>> encoder, Function<Map<?, ?>, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        // Encodes into a LinkedHashMap keyed by field name, where DataFixerUpper writes through
        // the given DynamicOps.
        return Codec.of(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            record.encoder.accept(value, map);
            return map;
        }, data -> record.decoder.apply((Map<?, ?>) data));
    }

    public static final class Instance<O> {
        /**
         * Only a four-field group exists here; DataFixerUpper's Instance offers groups of one to
         * sixteen fields.
         */
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) {
            return new RecordCodecBuilder<>((value, map) -> {
                a.encoder.accept(value, map);
                b.encoder.accept(value, map);
                c.encoder.accept(value, map);
                d.encoder.accept(value, map);
            }, map -> function.apply(a.decoder.apply(map), b.decoder.apply(map), c.decoder.apply(map), d.decoder.apply(map)));
        }
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }
}
