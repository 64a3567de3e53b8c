/*
 * Shows a supplementary block as a small clickable row with an optional icon and an optional
 * caption, and reports each click with the block's id and action. The class is a Runnable whose
 * run pass refreshes through viewRefresher and then reads the connectivity items.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.prirero.android.helpers.ContrastModeColor
import common.LocalContrastColors
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.models.AppScriptInfo
import elements.Supplementary as SupplementaryItem

class SupplementaryRow(
    @JvmField val tracker: EventTracker,
    @JvmField val viewRefresher: ViewRefresher,
    @JvmField val connectivity: ConnectivityState
) : Runnable {

    /**
     * Calls refresh before reading connectivity.items.
     */
    override fun run() {
        viewRefresher.refresh()
        val items = connectivity.items
    }

    companion object {
        /**
         * A clickable row with an optional small image and an optional text.
         * A click reports the block id and the block's action.
         */
        @Composable
        @JvmStatic
        internal fun toComposable(
            block: SupplementaryItem,
            onBlockClicked: (blockId: String, action: AppScriptInfo?) -> Unit
        ) {
            // Padding is 16dp on each side and 12dp below, and the click is on the padded row, so
            // a block with neither icon nor text still has a 32 by 12 dp tappable area.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .clickable { onBlockClicked.invoke(block.id(), block.action) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty icon URL draws no image; otherwise the URL passes through
                // ImageLoader.resolveImageUrl before the async painter loads it into a fixed 12 by
                // 12 dp box.
                block.supplementaryIconUrl.takeUnless { it.isNullOrEmpty() }?.let { image ->
                    Image(
                        painter = rememberAsyncImagePainter(ImageLoader.resolveImageUrl(image)),
                        contentDescription = null,
                        modifier = Modifier.size(width = 12.dp, height = 12.dp)
                    )
                }
                // Text shows only when non-empty, and its 4dp start gap stays even when no icon
                // precedes it.
                if (!block.supplementaryText.isNullOrEmpty()) {
                    // Colour comes from the current contrast colours, given a fixed base colour
                    // and the Foreground2 role.
                    Text(
                        text = block.supplementaryText,
                        modifier = Modifier.padding(start = 4.dp),
                        style = TextStyle(
                            color = LocalContrastColors.current.colorFor(Color(0xFF7D8082), ContrastModeColor.Foreground2, true),
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }
    }
}
