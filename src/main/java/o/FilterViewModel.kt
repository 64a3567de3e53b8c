/*
 * Backs the filter screen. On creation it loads the option lists from the filters path, copies the
 * stored selection for the data path into an editable map, and publishes both in one state. save
 * stores the edited map under the data path, and cleared stores an empty one there.
 */
package o

import androidx.lifecycle.ViewModel
import app.AppDependencies
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.prirero.android.models.navdoc.NavDoc

class FilterViewModel(
  private val doc: NavDoc,
  private val filterRepository: FilterRepository = AppDependencies.filterRepository,
) : ViewModel() {

  /**
   * Both paths fall back to an empty string when the doc lacks them.
   */
  internal val filtersPath = (doc.remoteDsFilters?.get("path") as? String).orEmpty()
  internal val dataPath = (doc.remoteDs?.get("path") as? String).orEmpty()

  internal val mutableState = MutableStateFlow(RemoteFiltersViewState(loading = true))
  val state: StateFlow<RemoteFiltersViewState> = mutableState.asStateFlow()

  /**
   * Kept apart from the emitted state, which holds its own copy, so later edits here don't change
   * a state already published.
   */
  var selections: MutableMap<String, List<String>> = LinkedHashMap()

  /** Whether a filter was toggled on this screen (told to the filter event). */
  var filtersChanged = false

  internal var initialized = false

  init {
    viewModelScope.launch {
      // Without a "filters" list in the doc, or when loadFilters returns null, the state stays at
      // loading.
      @Suppress("UNCHECKED_CAST")
      val filters = doc.remoteDsFilters?.get("filters") as? List<String> ?: return@launch

      mutableState.emit(RemoteFiltersViewState(loading = true))

      val result = filterRepository.loadFilters(filtersPath, filters)

      // A data path with no stored selection starts with no options checked.
      selections = (filterRepository.filters.value[dataPath] ?: FilterSelection(emptyMap())).filters
        .toMutableMap()

      result?.also { emit ->
        mutableState.emit(
          RemoteFiltersViewState(
            filters = emit.filters,
            selectedFilters = selections.toMutableMap(),
            expandAll = true
          )
        )
      }
    }
  }

  /** Done: the selections become the list's filters. */
  fun save() = filterRepository.putSelection(dataPath, FilterSelection(selections.toMap()))

  /** Clear all: the list's filters are emptied. */
  fun cleared() = filterRepository.putEmptySelection(dataPath)

  class Factory(private val doc: NavDoc) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return FilterViewModel(doc) as T
    }
  }
}
