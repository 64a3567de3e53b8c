package o;

/**
 * The audio source an AudioSpec names; callers only pass it on.
 */
public abstract class AudioSourceInfo {
}
