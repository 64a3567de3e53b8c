/*
 * Abstract value type for a recording's duration, byte count and metadata, built through a
 * validating factory.
 */
package o;

public abstract class RecordingStats {
    public abstract long getBytes();

    public abstract long getDurationMs();

    public abstract Metadata getMetadata();

    RecordingStats() {
    }

    public static RecordingStats create(long duration, long bytes, Metadata metadata) {
        // Zero is accepted for both values. Duration is checked first, so when both are negative
        // the duration message is thrown. Metadata is not checked.
        boolean validDuration = duration >= 0;
        if (validDuration) {
            boolean validBytes = bytes >= 0;
            if (!validBytes) {
                throw new IllegalArgumentException("bytes must be positive value.");
            }
            return new AutoValueRecordingStats(duration, bytes, metadata);
        } else {
            throw new IllegalArgumentException("duration must be positive value.");
        }
    }
}
