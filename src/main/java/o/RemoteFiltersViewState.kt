/*
 * Immutable snapshot of the filter screen: loading flag, error text, option lists, checked values
 * and whether every group opens.
 */
package o

data class RemoteFiltersViewState(
  val loading: Boolean = false,
  val error: String = "",
  val filters: Map<String, List<String>> = emptyMap(),
  val selectedFilters: Map<String, List<String>> = emptyMap(),
  val expandAll: Boolean = false,
) {

  companion object {
    /**
     * A null map keeps the current selections, and expandAll is reset in every case.
     */
    fun withSelectedFilters(state: RemoteFiltersViewState, selectedFilters: Map<String, List<String>>?) =
      state.copy(selectedFilters = selectedFilters ?: state.selectedFilters, expandAll = false)
  }
}
