/*
 * Draws a footer element as one clickable row, with an optional 16dp icon loaded asynchronously
 * followed by the element's label. Clicks pass the element's id and action to the caller's
 * callback. The composable is static and uses no instance state. An instance only holds a tracker,
 * and its run() just creates an empty list.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.FooterBlockElement
import app.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.models.AppScriptInfo
import java.util.Collections

class FooterBlockElementComposable(
    @JvmField val tracker: `setBackgroundEventTracking$dd_sdk_android_release`
) : Runnable {

    override fun run() {
        Collections.emptyList<Any>()
    }

    companion object {
        // Renders a clickable row with an optional 16dp icon followed by the element's text.
        @JvmStatic
        @Composable
        fun toComposable(
            element: FooterBlockElement,
            onScriptClicked: (String, AppScriptInfo?) -> Unit,
            style: TextStyle,
        ) {
            // Clicking the row reports the element's script
            Row(
                Modifier.clickable { onScriptClicked(element.id, element.action) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty URL is treated the same as a missing one, so both null and "" skip the
                // image entirely.
                var icon: String? = element.imageUrl
                if (icon.isNullOrEmpty()) {
                    icon = null
                }
                if (icon != null) {
                    // The URL is passed through ImageLoader.resolveImageUrl before loading. The
                    // null content description leaves accessibility services with no text for the
                    // icon.
                    Image(
                        rememberAsyncImagePainter(ImageLoader.resolveImageUrl(icon)),
                        null,
                        Modifier.padding(end = 4.dp).size(16.dp),
                    )
                }
                // The label always shows, whether or not an icon comes before it. The explicit
                // 12sp size overrides any font size in the passed style, while the style's other
                // attributes still apply.
                Text(element.label, Modifier.padding(end = 8.dp), fontSize = 12.sp, style = style)
            }
        }
    }
}
