package o

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class ValueProducer<Key : Any, Value : Any> : () -> PagingSource<Key, Value> {
  /**
   * Calling invoke or create before factory is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var factory: () -> PagingSource<Key, Value>

  public lateinit var dispatcher: CoroutineDispatcher

  /** Runs the factory on [dispatcher]. */
  public suspend fun create(): PagingSource<Key, Value> = withContext(dispatcher) { factory() }

  /**
   * Unlike create, this runs the factory on the caller's thread.
   */
  public override operator fun invoke(): PagingSource<Key, Value> = factory()
}
