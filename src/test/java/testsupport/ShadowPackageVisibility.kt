package testsupport

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.w3c.dom.Element

/**
 * The package manager as Android 11+'s for an app that targets 30 or more (this one 34): another app's activity is found only
 * when one of the intents in the manifest's <queries> matches one of its filters (addIntentFilterForActivity); Robolectric finds
 * every app's. The manifest is the one Robolectric reads (test_config.properties' android_merged_manifest).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ShadowPackageVisibility : ShadowApplicationPackageManager() {

    @Implementation
    override fun queryIntentActivities(intent: Intent, flags: Int): List<ResolveInfo> =
        super.queryIntentActivities(intent, flags).filter { info ->
            info.activityInfo.packageName == RuntimeEnvironment.getApplication().packageName ||
                getIntentFiltersForActivity(ComponentName(info.activityInfo.packageName, info.activityInfo.name)).any { filter ->
                    queries.any { filter.match(it.action, it.type, it.scheme, it.data, null, "visibility") >= 0 }
                }
        }

    private val queries: List<Intent> by lazy {
        val manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File("src/main/AndroidManifest.xml"))
        val intents = manifest.getElementsByTagName("queries").let { if (it.length == 0) null else it.item(0) as Element }
            ?.getElementsByTagName("intent") ?: return@lazy emptyList()
        (0 until intents.length).map { intents.item(it) as Element }.map { query ->
            fun attr(tag: String, name: String) = query.getElementsByTagName(tag).item(0)?.let { (it as Element).getAttribute("android:$name") }?.ifEmpty { null }
            Intent(attr("action", "name")).setDataAndType(attr("data", "scheme")?.let { Uri.parse("$it:") }, attr("data", "mimeType"))
        }
    }
}
