/*
 * Immutable value holding a recording's duration in nanoseconds, its recorded byte count and its
 * audio statistics, with value-based equals, hashCode and toString.
 */
package app;

import androidx.camera.video.AudioStats;
import androidx.camera.video.RecordingStats;

final class RecordingStatisticsValue extends RecordingStats {
  private final long recordedDurationNanos;
  private final long numBytesRecorded;
  private final AudioStats audioStats;

  RecordingStatisticsValue(long recordedDurationNanos, long numBytesRecorded, AudioStats audioStats) {
    this.recordedDurationNanos = recordedDurationNanos;
    this.numBytesRecorded = numBytesRecorded;
    // A null audioStats throws NullPointerException, which lets equals and hashCode call it
    // without checks.
    if (audioStats != null) {
      this.audioStats = audioStats;
    } else {
      throw new NullPointerException("Null audioStats");
    }
  }

  @Override
  public long getRecordedDurationNanos() {
    return this.recordedDurationNanos;
  }

  @Override
  public long getNumBytesRecorded() {
    return this.numBytesRecorded;
  }

  @Override
  public AudioStats getAudioStats() {
    return this.audioStats;
  }

  @Override
  public String toString() {
    var stringBuilder = new StringBuilder();

    // Output looks like RecordingStats{recordedDurationNanos=5, numBytesRecorded=10,
    // audioStats=...}.
    return stringBuilder.append("RecordingStats{recordedDurationNanos=")
                            .append(this.recordedDurationNanos)
                            .append(", numBytesRecorded=")
                            .append(this.numBytesRecorded)
                            .append(", audioStats=")
                            .append(this.audioStats)
                            .append("}")
                            .toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else {
      // Accepts any RecordingStats and compares it through its getters, so an instance of
      // another subclass with the same values is equal.
      if (obj instanceof RecordingStats) {
        // Set only when both duration and byte count match; the audio statistics are then compared
        // last.
        boolean modifiedFlag = false;
        RecordingStats other = (RecordingStats)obj;
        if (this.recordedDurationNanos
            == other.getRecordedDurationNanos() && this.numBytesRecorded == other.getNumBytesRecorded()) {
          modifiedFlag = true;
        }

        if (modifiedFlag && this.audioStats.equals(other.getAudioStats())) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by xoring its high and low 32 bits, then the fields are mixed
    // with multiplier 1000003, wrapping on overflow. Example: a duration of 0x100000001 folds to 1
    // ^ 1 = 0.
    int fixedValue = 1000003;
    long bits = this.recordedDurationNanos;
    int durationHash = (int)(bits ^ bits >>> 32);
    bits = this.numBytesRecorded;
    return ((durationHash ^ fixedValue) * 1000003 ^ (int)(bits >>> 32 ^ bits)) * 1000003 ^ this.audioStats.hashCode();
  }
}
