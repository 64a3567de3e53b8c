/*
 * Loader contract whose factory may return null to decline an input.
 */
package o

import coil.request.Options as ContinuationCallback

public interface ListLoader {
  public interface Factory<T> {
    public fun create(input: T, options: ContinuationCallback): ListLoader?
  }

  public suspend fun load(): BaseValue
}
