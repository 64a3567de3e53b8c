package com.prirero.android.bottombar.data

import android.graphics.drawable.Drawable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver
import com.prirero.android.models.DataSource
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import java.io.Serializable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.App
import app.AppDependencies as AppScopes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

data class BottomNavItem(
        @JsonProperty("_id") val id: String = "",
        @JsonProperty("title") val title: String = "",
        @JsonProperty("img") val imgUrl: String = "",
        @JsonProperty("badge") val badgeNode: JsonNode? = null,
        @JsonProperty("actions") val actions: List<Map<String, Any?>> = ArrayList()
) : Serializable {

    var drawable: Drawable? = null
    var position: Int = 0
    var ds: DataSource? = null
    private var sourceLoader: SourceLoader? = null
    private var listener: OnBottomNavigationItemReload? = null

    fun initBadge(listener: OnBottomNavigationItemReload) {
        if (badgeNode != null && badgeNode.get("") != null) {
            this.listener = listener
            val source = ObjectMapperFactory.getMapper().convertValue(badgeNode.path(""), DataSource::class.java)
            ds = source
            if (source != null) {
                sourceLoader = SourceLoader.forDataSource(source, id)
                updateBadgeFromDs()
                registerItemReload(source.reloadTriggers)
            }
        }
    }

    private fun registerItemReload(reloadTriggers: ReloadTriggers) {
        LocalBroadcastManager.getInstance(App.appContext())
            .registerReceiver(badgesReceiver, AppReloadFilter(reloadTriggers))
    }

    fun unregisterItemReload() {
        LocalBroadcastManager.getInstance(App.appContext())
            .unregisterReceiver(badgesReceiver)
    }

    // Loads the badge from the data source and hands the first value to the listener
    private fun updateBadgeFromDs() {
        AppScopes.scope.launch {
            val badge = sourceLoader?.load<Badge>()?.firstOrNull() ?: return@launch
            listener?.reloadBadge(position, badge.badge, badge.displayEmptyBadge)
        }
    }

    companion object {
        private const val serialVersionUID = 8035436846343222708L
    }

    interface OnBottomNavigationItemReload {
        fun reloadBadge(position: Int, value: Int, displayEmptyBadge: Boolean)
    }

    private val badgesReceiver: SimpleAppReloadReceiver = object : SimpleAppReloadReceiver() {
        override fun onReloadTriggered() {
            updateBadgeFromDs()
        }
    }

}
