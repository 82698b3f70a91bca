package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, one registry a
// direction. A payload crosses the connection as the bytes its codec writes.
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

    public final Map<class_8710.class_9154<?>, class_9139<? super ByteBuf, ?>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Payload type " + id.comp_2242() + " is already registered");
        }
    }

    /** Encodes the payload to bytes and decodes them as the receiving side does. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload) {
        class_9139<ByteBuf, T> codec = (class_9139<ByteBuf, T>) codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered");
        }
        ByteBuf buf = Unpooled.buffer();
        codec.encode(buf, payload);
        T decoded = codec.decode(buf);
        if (buf.isReadable()) {
            throw new IllegalStateException(buf.readableBytes() + " bytes left after reading " + payload.method_56479().comp_2242());
        }
        return decoded;
    }
}
