package o;

import javax.annotation.CheckForNull;

/**
 * Implement this interface to create a type converter between two types.
 *
 * @param <F> the type to convert from
 * @param <T> the type to convert to
 */
public interface ValueMapper<F, T> {

  /**
   * Convert type {@code F} to type {@code T}.
   */
  T apply(F from);

  /**
   * Indicates whether some other object is "equal to" this one
   */
  @Override
  boolean equals(@CheckForNull Object obj);
}
