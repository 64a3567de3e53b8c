/*
 * Fetches the available options of remote filters and keeps, per data path, the options the user
 * chose. The chosen selections live in a StateFlow map that is replaced whole on each put, so
 * collectors of filters see each change.
 */
package o

import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.AppDependencies
import com.prirero.android.models.result.NetworkResult
import core.EventRepository as NavRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FilterRepository(
  private val repository: NavRepository,
) {

  /**
   * Without arguments, the repository comes from the app dependencies.
   */
  constructor() : this(AppDependencies.spanEventMapper)

  private val mutableFilters = MutableStateFlow<Map<String, FilterSelection>>(emptyMap())

  val filters: StateFlow<Map<String, FilterSelection>> = mutableFilters.asStateFlow()

  /**
   * Resolved again on every read from the repository's current event through the reflective
   * read(nodeUrl, eid) call, and empty when there is no event.
   */
  private val baseUrl: String
    get() {
      val event = repository.prireRoEvent ?: return ""
      return try {
        (ReflectionLoader.loadClass(KeyEvent.keyCodeFromString(""), ((ViewConfiguration.getTapTimeout() shr 16) + 51568).toChar(), 31 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>).getMethod("read", *arrayOf<Class<*>>(String::class.java, String::class.java)).invoke(null, *arrayOf<Any?>(event.nodeUrl, event.eid)) as String
      } catch (cause: Throwable) {
        throw (cause.cause ?: cause)
      }
    }

  suspend fun loadFilters(path: String, filters: List<String>): FilterSelection? {
    // Returns null without fetching when there is no base URL, and also returns null for a
    // non-success result.
    if (baseUrl.isEmpty()) {
      return null
    }

    val uriBuilder = Uri.parse(baseUrl).buildUpon()
      .appendEncodedPath(path.removePrefix("/"))

    if (filters.isNotEmpty()) {
      // The requested filter names go out as one comma-joined parameter, for example
      // filters=country,type.
      uriBuilder.appendQueryParameter("filters", filters.joinToString(","))
    }

    val url = uriBuilder.build().toString()
    val result = repository.fetchList(url)
    if (result is NetworkResult.Success) {
      return result.toSelection()
    }
    return null
  }

  fun putSelection(key: String, selection: FilterSelection) {
    // A fresh map leaves the previous value untouched, and StateFlow emits only when the new map
    // differs by equals.
    mutableFilters.update { map -> map.toMutableMap().apply { put(key, selection) } }
  }

  fun putEmptySelection(key: String) {
    mutableFilters.update { map -> map.toMutableMap().apply { put(key, FilterSelection(emptyMap())) } }
  }

  /**
   * Entries with a missing key or no options are dropped, and a repeated key keeps its last
   * options. For example, [{key:"country",options:["DE"]},{key:"",options:["x"]}] gives
   * {"country":["DE"]}.
   */
  @Suppress("UNCHECKED_CAST")
  private fun NetworkResult.Success<List<Map<String, Any?>>>.toSelection() =
    FilterSelection(
      data.map { filter -> (filter["key"] as? String).orEmpty() to ((filter["options"] as? List<String>) ?: emptyList()) }
        .filter { filter -> filter.first.isNotEmpty() && filter.second.isNotEmpty() }
        .toMap()
    )
}
