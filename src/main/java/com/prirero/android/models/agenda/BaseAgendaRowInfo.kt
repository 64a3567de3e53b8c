package com.prirero.android.models.agenda

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import java.io.Serializable

/**
 * One row of an agenda day as the sessions source gives it. The row's "type" picks its kind (regular
 * session, master row with sub-sessions, banner); rows without a known type are regular sessions.
 * [actions] run when the row is tapped online.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = RegularAgendaRowInfo::class
)
@JsonSubTypes(
    JsonSubTypes.Type(value = RegularAgendaRowInfo::class, name = "regular"),
    JsonSubTypes.Type(value = MasterAgendaRowInfo::class, name = "master"),
    JsonSubTypes.Type(value = BannerAgendaRowInfo::class, name = "banner")
)
abstract class BaseAgendaRowInfo : Serializable, AgendaDayRecyclerAdapter.AgendaBinder {

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("type")
    var rowType: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("subtitle")
    var subtitle: String? = null

    @JsonProperty("description")
    var description: String? = null

    /** Start and end as shown ("09:00"). */
    @JsonProperty("start")
    var start: String? = null

    @JsonProperty("end")
    var end: String? = null

    /** Start and end as epoch seconds, for finding the session running now. */
    @JsonProperty("start_ts")
    var startTs: Long? = null

    @JsonProperty("end_ts")
    var endTs: Long? = null

    @JsonProperty("is_registered")
    var isRegistered: Boolean = false

    @JsonProperty("actions")
    var actions: List<Map<String, Any>>? = null

    /** The paging key of the page after this row's page (on a page's last row). */
    @JsonProperty("next_page")
    var nextPage: Map<String, Any>? = null
}
