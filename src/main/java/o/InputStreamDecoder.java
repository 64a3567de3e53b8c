package o;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

final class InputStreamDecoder implements ByteArrayLoader.Decoder<InputStream> {
    InputStreamDecoder() {
    }

    @Override // o.ByteArrayLoader.Decoder
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // o.ByteArrayLoader.Decoder
    public final InputStream decode(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}
