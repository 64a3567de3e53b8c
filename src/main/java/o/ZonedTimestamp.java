/*
 * Pairs an optional timestamp with its time zone.
 */
package o;

import java.util.TimeZone;

public final class ZonedTimestamp {
    public final Long timestamp;
    public final TimeZone timeZone;

    private ZonedTimestamp(Long timestamp, TimeZone timeZone) {
        this.timestamp = timestamp;
        this.timeZone = timeZone;
    }

    /**
     * The private constructor makes EMPTY, with both fields null, the only instance creatable from
     * outside.
     */
    public static final ZonedTimestamp EMPTY = new ZonedTimestamp(null, null);
}
