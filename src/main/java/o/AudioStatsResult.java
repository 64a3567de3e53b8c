/*
 * An immutable audio state and optional error cause, with value equality and hashing.
 */
package o;

import androidx.camera.video.AudioStats;

final class AudioStatsResult extends AudioStats {
  private final int audioState;
  private final Throwable errorCause;

  AudioStatsResult(int audioState, Throwable errorCause) {
    this.audioState = audioState;
    this.errorCause = errorCause;
  }

  @Override
  public int getAudioState() {
    return audioState;
  }

  @Override
  public Throwable getErrorCause() {
    return errorCause;
  }

  @Override
  public String toString() {
    return "AudioStats{"
        + "audioState=" + audioState + ", "
        + "errorCause=" + errorCause
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AudioStats through its getters, not only this class, and a null cause equals
    // only a null cause.
    if (o instanceof AudioStats) {
      AudioStats that = (AudioStats) o;
      return (this.audioState == that.getAudioState())
          && ((this.errorCause == null) ? (that.getErrorCause() == null) : this.errorCause.equals(that.getErrorCause()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: state 1 and a null cause give 1000003 ^ 1 = 1000002. Multiplying by 1000003
    // overflows int to -722379962, and ^ 0 keeps that value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= audioState;
    h$ *= 1000003;
    h$ ^= (errorCause == null) ? 0 : errorCause.hashCode();
    return h$;
  }
}
