package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.utils.ReloadTriggers
import java.io.Serializable

/**
 * Where a nav doc or block gets its rows (the `ds` object of the server's documents): an enum source
 * given inline ([source]), a JavaScript source run on the event's node ([jsPath], posted with
 * [params]) or a remote URL ([sourceUrl], by [method] with [sourceHeaders]). [reloadTriggers] name the
 * messages on which the rows are loaded again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DataSource : Serializable {
    enum class Type {
        @JsonProperty("enum") Enum,
        @JsonProperty("js") JavaScript,
        @JsonProperty("remote") Remote
    }

    @JsonProperty("type")
    var sourceType: Type? = null

    @JsonProperty("source")
    var source: Any? = null

    @JsonProperty("js_path")
    var jsPath: String? = null

    @JsonProperty("url")
    var sourceUrl: String? = null

    @JsonProperty("method")
    var method: String? = null

    @JsonProperty("headers")
    var sourceHeaders: Map<String, String>? = null

    @JsonProperty("params")
    var params: HashMap<String, Any?> = HashMap()

    @JsonProperty("reload_triggers")
    var reloadOn: Map<String, Any?>? = null

    /** What the rows load again on, from [reloadOn]. */
    val reloadTriggers: ReloadTriggers
        @JsonIgnore get() = ReloadTriggers(reloadOn)

    /** A source that is switched off (the agenda's filters) is not loaded. */
    @JsonProperty("enabled")
    var isEnabled: Boolean = true

    /** A row whose source has a show value is inflated afresh each time (RowViewCache). */
    @JsonProperty("show")
    var show: String? = null
}
