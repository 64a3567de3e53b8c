/*
 * Declares a contract with two ways of deriving a Compose modifier: from a float and an enabled
 * flag, or from a horizontal alignment. A nested builder collects a timestamp, an optional script
 * and an optional icon with its notification style.
 */
package o

import android.graphics.Bitmap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as CardModifier
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notification.inapp.data.InAppNotificationStyle

public interface RumApplicationScope {

    public fun modify(
        intrinsics: CardModifier,
        value: Float,
        enabled: Boolean,
    ): CardModifier

    public fun modifyWithSpec(
        intrinsics: CardModifier,
        spec: Alignment.Horizontal,
    ): CardModifier

    /**
     * Each setter returns a Builder, so calls can be chained before clear is called.
     */
    public interface Builder {
        public fun withTimestamp(timestamp: Long): Builder
        public fun withScript(script: AppScriptInfo?): Builder
        public fun withIcon(icon: Bitmap?, style: InAppNotificationStyle): Builder
        public fun clear()
    }
}
