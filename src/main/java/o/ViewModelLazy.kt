/*
 * Lazily resolves a ViewModel from a store, factory and creation extras on first access and caches
 * it, so later reads skip the producers entirely.
 */
package o

import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.viewmodel.CreationExtras as ModelExtras
import kotlin.reflect.KClass

public class LazyViewModel<Value : BaseViewModel> @JvmOverloads constructor(
  private val viewModelClass: KClass<Value>,
  private val storeProducer: () -> ModelStore,
  private val factoryProducer: () -> ViewModelProvider.Factory,
  private val extrasProducer: () -> ModelExtras = {
    ModelExtras.Empty
  },
) : Lazy<Value> {
  private var cached: Value? = null

  public override val value: Value
      get() {
        var viewModel: Value? = cached
        // On a miss the producers run in order: factory, store, then extras.
        if (viewModel == null) {
          val factory: ViewModelProvider.Factory = factoryProducer()
          val store: ModelStore = storeProducer()
          val extras: ModelExtras = extrasProducer()
          // ViewModelProvider returns the instance already held in the store for this class,
          // creating one through the factory only if none exists.
          val viewModel = ViewModelProvider(store, factory, extras).get(viewModelClass.java)
          cached = viewModel
          return viewModel
        }
        return viewModel
      }

  // Becomes true only after value has been read once.
  public override fun isInitialized(): Boolean = cached != null
}
