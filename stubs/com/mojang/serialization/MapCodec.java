// Stand-in for DataFixerUpper's MapCodec: a codec stored under one name of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // A missing name decodes null, not an error.
        return new RecordCodecBuilder<>((value, map) -> map.put(name, codec.encode(getter.apply(value))), map -> codec.decode(map.get(name)));
    }
}
