package o;

import java.nio.ByteBuffer;

final class ByteBufferDecoder implements ByteArrayLoader.Decoder<ByteBuffer> {
    ByteBufferDecoder() {
    }

    @Override // o.ByteArrayLoader.Decoder
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override // o.ByteArrayLoader.Decoder
    public final ByteBuffer decode(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }
}
