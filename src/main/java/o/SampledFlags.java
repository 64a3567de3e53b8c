/*
 * Reads and writes B3 tracing headers. Injector writes the trace and span ids as lowercase hex,
 * and writes a sampled flag only when a sampling priority is set. Extractor is built with a map
 * from header names to baggage keys. It reads trace id, span id, sampled flag and mapped baggage
 * from incoming headers. It returns a remote span context, a baggage-only context, or null.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

final class SampledFlags {
    private static final String TRUE_VALUE = "1";
    private static final String FALSE_VALUE = "0";

    static String trueValue() {
        return TRUE_VALUE;
    }

    static String falseValue() {
        return FALSE_VALUE;
    }

    public static final class Injector implements HttpCodec.HeaderInjector {
        @Override
        public final void inject(OutgoingContext spanContext, HeaderSink target) {
            String header;
            try {
                // BigInteger.toString(16) gives unpadded hex, e.g. 255 becomes "ff".
                target.put("X-B3-TraceId", spanContext.traceId.toString(16).toLowerCase(Locale.US));
                target.put("X-B3-SpanId", spanContext.spanId.toString(16).toLowerCase(Locale.US));
                if (spanContext.hasSamplingPriority()) {
                    header = "X-B3-Sampled";
                    // Any positive priority is written as "1", and zero or negative as "0".
                    if (spanContext.samplingPriority() > 0) {
                        target.put(header, SampledFlags.trueValue());
                    } else {
                        target.put(header, SampledFlags.falseValue());
                    }
                }
            } catch (NumberFormatException error) {
            }
        }
    }

    public static final class Extractor implements HttpCodec.HeaderExtractor {
        private final Map<String, String> headers = new HashMap<String, String>();

        public Extractor(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Names are trimmed and lowercased here because extract looks them up by the
                // lowercased incoming header name.
                this.headers.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
            }
        }

        @Override
        public final SpanContext extract(HeaderSource headers) {
            Map<String, String> baggage;
            String key;
            BigInteger traceId;
            BigInteger spanId;
            boolean sampled;
            int samplingPriority;
            String traceIdHex;
            try {
                // Baggage starts as the immutable empty map and is swapped for a HashMap only when
                // the first mapped header is found.
                baggage = Collections.<String, String>emptyMap();
                traceId = BigInteger.ZERO;
                spanId = BigInteger.ZERO;
                // Integer.MIN_VALUE stands for no sampled header seen, and it is passed on
                // unchanged if none arrives.
                samplingPriority = Integer.MIN_VALUE;
                Iterator<Map.Entry<String, String>> iterator = headers.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    key = entry.getKey().toLowerCase(Locale.US);
                    final String value = entry.getValue();
                    sampled = true;
                    if (value != null) {
                        if ("X-B3-TraceId".equalsIgnoreCase(key)) {

                            int length = value.length();
                            if (length > 32) {

                                // A trace id over 32 characters resets any earlier trace id to
                                // zero, and continue also skips the baggage check for this header.
                                traceId = BigInteger.ZERO;
                                continue;
                            } else {
                                // Only the last 16 hex digits of a longer trace id are kept.
                                if (length > 16) {

                                    // Example: a 20-character value gives substring(4), the last
                                    // 16 digits.
                                    length -= 16;
                                    traceIdHex = value.substring(length);
                                } else {

                                    traceIdHex = value;
                                }

                                traceId = HttpCodec.toBigInteger(traceIdHex, 16);
                            }
                        } else if ("X-B3-SpanId".equalsIgnoreCase(key)) {

                            spanId = HttpCodec.toBigInteger(value, 16);
                        } else if ("X-B3-Sampled".equalsIgnoreCase(key)) {

                            // Only "1" counts as sampled, giving priority 1. "0" or "2" gives 0,
                            // and a non-number throws and makes extract return null.
                            if (Integer.parseInt(value) != 1) {
                                sampled = false;
                            }
                            samplingPriority = sampled ? 1 : 0;
                        }

                        if (this.headers.containsKey(key)) {

                            if (baggage.isEmpty()) {

                                baggage = new HashMap<String, String>();
                            }

                            // Baggage is stored under the mapped name with a decoded value, so a
                            // header can be both a B3 field and baggage.
                            baggage.put(this.headers.get(key), HttpCodec.decodeValue(value));
                        }
                    }
                }

                // A nonzero trace id is needed for a full context, which is flagged as remote.
                if (!BigInteger.ZERO.equals(traceId)) {
                    final ExtractedContext spanContext = new ExtractedContext(traceId, spanId, samplingPriority, null, Collections.emptyMap(), baggage);
                    spanContext.remote.set(true);
                    return spanContext;
                }

                if (!baggage.isEmpty()) {

                    return new BaggageContext(null, baggage);
                }

            } catch (RuntimeException ex) {
            }
            return null;
        }
    }
}
