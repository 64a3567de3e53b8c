package o

import coil.request.Options

public interface ListLoader {
  public interface Factory<T> {
    /**
     * May return null, so callers must handle having no loader.
     */
    public fun create(input: T, options: Options): ListLoader?
  }

  public suspend fun load(): BaseValue
}
