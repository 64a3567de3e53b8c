/*
 * Produces PagingSource instances from a stored factory, either directly through invoke or on a
 * chosen dispatcher through create.
 */
package o

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.paging.PagingSource as Type

public class ValueProducer<Key : Any, Value : Any> : () -> PagingSource<Key, Value> {
  private lateinit var factory: () -> Type<Key, Value>

  /**
   * Must be assigned before create is called, otherwise the lateinit read throws.
   */
  public lateinit var dispatcher: CoroutineDispatcher

  /** Runs the factory on [dispatcher]. */
  public suspend fun create(): Type<Key, Value> = withContext(dispatcher) { factory() }

  public override operator fun invoke(): Type<Key, Value> = factory()
}
