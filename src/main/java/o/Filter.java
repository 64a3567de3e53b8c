package o;

/**
 * A filter to determine whether or not a particular element should be allowed to pass through.
 */
public interface Filter<T> {
  /** Return {@code true} to allow this {@code element} to pass, or {@code false} to block it. */
  boolean apply(T element);
}
