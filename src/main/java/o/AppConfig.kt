package o

import android.net.Uri
import app.App
import app.AppDependencies
import common.DeviceInfo

/** The app's configuration, one instance (its members come with their callers). */
class AppConfig private constructor() {
    /** The User-Agent of the app's requests: app version and Android release. */
    fun userAgent(): String = "PrireRo/2.18.0 (Android ${android.os.Build.VERSION.RELEASE})"

    /** This app on this device as its requests tell the server: brand, deep-link scheme, device id. */
    fun clientInfo(): ClientInfo = ClientInfo

    /** The open event's documents by name (its menu, bottom bar, navs and config); empty without an event. */
    fun sections(): Map<String, Map<String, Any?>> {
        val event = AppDependencies.spanEventMapper.prireRoEvent ?: return emptyMap()
        return mapOf(
            "menuItems" to event.menuItems.orEmpty(),
            "bottomBarItems" to event.bottomBarItems.orEmpty(),
            "allNavs" to event.allNavs.orEmpty(),
            "config" to event.config.orEmpty(),
        )
    }

    object ClientInfo {
        fun branding(): String = App.instance.branding()
        fun scheme(): String = App.instance.scheme()
        fun deviceId(): String = DeviceInfo.deviceId(App.instance)
    }

    companion object {
        @JvmStatic
        val instance = AppConfig()

        /** The app's own deep-link scheme, as the manifest's intent filter declares it. */
        @JvmField
        val uriScheme: Uri = Uri.parse("prirero://")
    }
}
