package o;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    RestoredStateHolder<Z> decode(T t, int i, int i2, DecodeOptions options) throws IOException;

    boolean handles(T t, DecodeOptions options) throws IOException;
}
