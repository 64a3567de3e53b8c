package shared

import android.content.Context
import app.App
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppManifest
import common.DeviceInfo

/** What the app's templates know of the app and the device it runs on. */
class AppEnvironment private constructor() {

    fun getApplicationContext(): Context = App.appContext()

    fun isTablet(): Boolean = DeviceInfo.isTablet(getApplicationContext())

    /** This build records no build date, branch or commit. */
    fun buildDate(): String = ""

    fun branch(): String = ""

    /** The build's environment ("dev", "stage", "prod"…): this build is the production one, as DatadogInitializer's env. */
    fun environment(): String = "prod"

    fun commit(): String = ""

    fun manifest(): Map<String, Any> = AppManifest(App.instance).manifestMap

    fun theme(): Any = ThemeHelper.getInstance().themeDoc

    fun deviceId(): String = DeviceInfo.deviceId(getApplicationContext())

    fun screenSize(): String = DeviceInfo.screenSize(getApplicationContext())

    fun screenAspectType(): String = DeviceInfo.screenAspectType(getApplicationContext())

    companion object {
        @JvmField
        val instance = AppEnvironment()
    }
}
