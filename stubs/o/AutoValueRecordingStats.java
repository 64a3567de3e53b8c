// Stand-in for the AutoValue class generated for o/RecordingStats.java (CameraX camera-video, not
// served): holds the duration, byte count and metadata, compared by value.
package o;

import java.util.Objects;

final class AutoValueRecordingStats extends RecordingStats {
    private final long durationMs;
    private final long bytes;
    private final Metadata metadata;

    AutoValueRecordingStats(long durationMs, long bytes, Metadata metadata) {
        this.durationMs = durationMs;
        this.bytes = bytes;
        this.metadata = metadata;
    }

    @Override
    public long getBytes() {
        return bytes;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecordingStats)) {
            return false;
        }
        RecordingStats other = (RecordingStats) o;
        return durationMs == other.getDurationMs() && bytes == other.getBytes() && Objects.equals(metadata, other.getMetadata());
    }

    @Override
    public int hashCode() {
        // Hashes with Objects.hash rather than AutoValue's generated multiply-and-xor sum, so the
        // hash values differ from the library's, though equal stats still hash alike.
        return Objects.hash(durationMs, bytes, metadata);
    }

    @Override
    public String toString() {
        return "RecordingStats{durationMs=" + durationMs + ", bytes=" + bytes + ", metadata=" + metadata + "}";
    }
}
