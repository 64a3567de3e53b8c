package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class LazyViewModel<Value : ViewModel> @JvmOverloads constructor(
  private val viewModelClass: KClass<Value>,
  private val storeProducer: () -> ViewModelStore,
  private val factoryProducer: () -> ViewModelProvider.Factory,
  private val extrasProducer: () -> CreationExtras = {
    CreationExtras.Empty
  },
) : Lazy<Value> {
  private var cached: Value? = null

  public override val value: Value
      get() {
        var viewModel: Value? = cached
        // Producers run only on first access. If Provider.get throws, nothing is cached and the
        // next read retries.
        if (viewModel == null) {
          val factory: ViewModelProvider.Factory = factoryProducer()
          val store: ViewModelStore = storeProducer()
          val extras: CreationExtras = extrasProducer()
          val viewModel = ViewModelProvider(store, factory, extras).get(viewModelClass.java)
          cached = viewModel
          return viewModel
        }
        return viewModel
      }

  // Stays false until value has been read successfully once.
  public override fun isInitialized(): Boolean = cached != null
}
