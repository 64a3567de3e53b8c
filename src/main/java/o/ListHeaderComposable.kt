/*
 * Renders a list header as a full-width column with 16dp horizontal and 8dp vertical padding,
 * showing an optional title and an optional subtitle, each colored through the current contrast
 * colors. When the model carries an action, the whole column becomes clickable and passes the
 * model id and that action to the supplied callback. Without an action, no click modifier is
 * attached at all.
 */
package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density as DecayConfig
import androidx.compose.ui.unit.dp
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.AppScriptInfo
import common.LocalContrastColors
import java.util.Collections
import o.ListHeaderBlock as ListHeaderModel

public class ListHeaderComposable(@JvmField public val decayConfig: DecayConfig) :
    Runnable {
    override fun run() {
        Collections.emptyList<Any>()
    }

    public companion object {
        /**
         * The callback defaults to a shared no-op, so callers that only display headers need not
         * supply one.
         */
        @Composable
        public fun ListHeader(
            model: ListHeaderModel,
            function: (String, AppScriptInfo?) -> Unit = NoOpStringCallback,
        ) {
            val paddedModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
            val info = model.action
            // onClick stays null when there is no action, so the column gets a plain Modifier
            // rather than a clickable with an empty handler.
            val onClick: (() -> Unit)? = if (info == null) {
                null
            } else {
                {
                    // Passes the info read once above, so the callback receives the same non-null
                    // action that decided clickability.
                    function(model.id, info)
                }
            }

            // The header is only clickable when it carries a script to run.
            Column(
                modifier = paddedModifier.then(
                    onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier,
                ),
            ) {
                val label = model.title
                // Each text line is emitted only when present; with both null the column still
                // takes up its padded space.
                if (label != null) {
                    Text(
                        text = label,
                        color = LocalContrastColors.current.colorFor(
                            Color.Black,
                            ContrastModeColor.Foreground1,
                            false,
                        ),
                    )
                }
                val subtitle = model.subtitle
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = LocalContrastColors.current.colorFor(
                            Color.Black,
                            ContrastModeColor.Foreground1,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
