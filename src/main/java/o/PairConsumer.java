/*
 * Encoder that hands each value to EncoderSupport.access$5500 and does not use the context
 * argument.
 */
package o;

import java.io.IOException;

public final class PairConsumer implements ValueEncoder {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncoderSupport.access$5500(value);
    }
}
