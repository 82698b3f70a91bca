package com.mojang.serialization;

// Stand-in for Mojang's DataFixerUpper Codec: turns a value into plain data and back.
public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);
}
