package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class ValueProducer<Key, Value> : () -> Type<Key, Value> {
  /**
   * Calling invoke or create before factory is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var factory: () -> Type<Key, Value>

  public lateinit var dispatcher: CoroutineDispatcher

  /** Runs the factory on [dispatcher]. */
  public suspend fun create(): Type<Key, Value> = withContext(dispatcher) { factory() }

  /**
   * Unlike create, this runs the factory on the caller's thread.
   */
  public override operator fun invoke(): Type<Key, Value> = factory()
}
