/*
 * Drives a bottom-sheet in-app notification whose layout and behaviour come from the given view.
 * applyStyle, withScriptInfo and withDelay each return this, so they can be chained before show.
 * Child views are found by tag inside the sheet layout, so a missing or differently typed view
 * makes its cast throw. show prepares the layout and posts ExpandSheetRunnable, which expands the
 * sheet 500 ms later.
 */
package o

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notification.inapp.data.InAppNotificationStyle
import com.prirero.android.notification.inapp.data.InAppNotificationView

class InAppNotificationPresenter(inAppNotificationView: InAppNotificationView) : InAppNotificationContract.Presenter {
    val bottomSheetBehavior: BottomSheetBehavior<View>
    val bottomSheetLayout: ViewGroup
    /**
     * Stored by withScriptInfo just before the container's click listener is attached.
     */
    internal var appScriptInfo: AppScriptInfo? = null

    init {
        bottomSheetLayout = inAppNotificationView.bottomSheetLayout
        bottomSheetBehavior = inAppNotificationView.bottomSheetBehavior
    }

    /**
     * The icon is tinted only when iconColor is non-empty. Text and background colours are always
     * applied, each going through colorOrDefault with white as the default.
     */
    override fun applyStyle(bitmap: Bitmap?, inAppNotificationStyle: InAppNotificationStyle): InAppNotificationContract.Presenter {
        (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationImageTag") as ImageView)
                .setImageBitmap(bitmap)
        val notificationIconColor = inAppNotificationStyle.iconColor
        if (notificationIconColor.isNotEmpty()) {
            (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationImageTag") as ImageView)
                    .setColorFilter(ThemeHelper.getInstance()
                            .colorOrDefault(notificationIconColor, android.R.color.white), PorterDuff.Mode.SRC_IN)
        }
        val notificationTextColor = inAppNotificationStyle.textColor
        (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationTitleTag") as TextView)
                .setTextColor(ThemeHelper.getInstance()
                        .colorOrDefault(notificationTextColor, android.R.color.white))
        (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationSubtitleTag") as TextView)
                .setTextColor(ThemeHelper.getInstance()
                        .colorOrDefault(notificationTextColor, android.R.color.white))
        val notificationColor = inAppNotificationStyle.backgroundColor
        (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationContainerTag") as RelativeLayout)
                .backgroundTintList = ColorStateList.valueOf(ThemeHelper.getInstance()
                .colorOrDefault(notificationColor, android.R.color.white))
        return this
    }

    override fun withScriptInfo(info: AppScriptInfo): InAppNotificationContract.Presenter {
        appScriptInfo = info
        (this.bottomSheetLayout.findViewWithTag<View>("inAppNotificationContainerTag") as RelativeLayout)
                .setOnClickListener(ClickListener(this))
        return this
    }

    override fun withDelay(delayMillis: Long): InAppNotificationContract.Presenter {
        // A delay of zero posts nothing, so DelayedAction does not run at all, rather than running
        // at once.
        if (delayMillis != 0L) {
            this.bottomSheetLayout.postDelayed(DelayedAction(this), delayMillis)
        }
        return this
    }

    override fun show() {
        BottomSheetViews.prepare(bottomSheetLayout)
        // The sheet is expanded 500 ms after being prepared, on the layout's message queue.
        bottomSheetLayout.postDelayed(ExpandSheetRunnable(this), 500L)
    }
}
