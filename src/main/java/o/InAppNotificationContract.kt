/*
 * Declares the in-app notification presenter as a chain: the style, script and delay setters each
 * return the presenter, and show ends it.
 */
package o

import android.graphics.Bitmap
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notification.inapp.data.InAppNotificationStyle

interface InAppNotificationContract {
    interface Presenter {
        fun applyStyle(bitmap: Bitmap?, inAppNotificationStyle: InAppNotificationStyle): Presenter
        fun withScriptInfo(info: AppScriptInfo): Presenter
        fun withDelay(delayMillis: Long): Presenter
        fun show()
    }
}
