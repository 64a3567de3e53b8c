/*
 * Builds a horizontal row of round 32dp initials icons, each overlapping the one before it. Every
 * addIcon call bumps counter. The first four calls add a new ImageView. Later calls instead redraw
 * the most recent view as a "+N" badge. lastImageId links createImageView to showCountBadge, and
 * imageLayoutParams reads counter, so counter must already be incremented when a view is created.
 */
package app

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.prirero.android.helpers.ThemeHelper
import java.util.Collections

class TelemetryDebugEventSource(ctx: Context) : LinearLayout(ctx) {
    @JvmField
    var counter = 0
    @JvmField
    val imageContext = ctx
    @JvmField
    var lastImageId = -1

    class Task : Runnable {
        @JvmField
        var tracker: EventTracker? = null
        @JvmField
        var label: String? = null

        private constructor()

        constructor(tracker: EventTracker?, label: String?) {
            this.tracker = tracker
            this.label = label
        }

        override fun run() {
            Collections.emptyList<Any>()
        }
    }

    init {
        id = View.generateViewId()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    fun addIcon(label: String) {
        // Incrementing first means imageLayoutParams sees 1 for the first icon and skips its
        // overlap margin.
        counter++

        // Past four icons, the last one turns into a "+N" badge
        if (counter > 4) {
            // On the fifth call counter is 5, so the fourth view shows "+2": the icon it covers
            // plus the new one.
            showCountBadge()
            return
        }

        val view = createImageView()

        val shapeBuilder = InitialsDrawable.Builder()
            .beginConfig()
            .bold()
            .textColor(ThemeHelper.getInstance().getTextColor())
            .width((32 * Resources.getSystem().displayMetrics.density).toInt())
            .height((32 * Resources.getSystem().displayMetrics.density).toInt())
            .endConfig()
            .round()
        val helper = ThemeHelper.getInstance()
        // The background comes from the theme's navigation_bar background_color, with Color.WHITE
        // passed to parseColor as the fallback.
        val drawable = shapeBuilder.build(
            label,
            helper.parseColor(helper.getTheme().default.path("navigation_bar").path("background_color").asText(), Color.WHITE)
        )

        view.setImageDrawable(drawable)

        addView(view)
    }

    fun showCountBadge() {
        // Reuses the fourth icon's view, so the row stays at four views. Before any icon exists,
        // the lookup uses -1, and a null result leaves nothing drawn.
        val view = findViewById<ImageView>(lastImageId)
        val drawable = BadgeDrawable.Builder()
            .beginConfig()
            .width((32 * Resources.getSystem().displayMetrics.density).toInt())
            .height((32 * Resources.getSystem().displayMetrics.density).toInt())
            .bold()
            .endConfig()
            .buildRound("+${counter - 3}", randomOffset())

        view?.setImageDrawable(drawable)
    }

    private fun createImageView(): ImageView {
        val view = ImageView(imageContext)
        view.id = View.generateViewId()
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.layoutParams = imageLayoutParams()

        // Recorded so a later showCountBadge can find this view.
        lastImageId = view.id

        return view
    }

    fun imageLayoutParams(): LayoutParams {
        // Converts 32dp to pixels with the system density, for example 32 * 2.0 = 64 px.
        val params = LayoutParams((32 * Resources.getSystem().displayMetrics.density).toInt(), (32 * Resources.getSystem().displayMetrics.density).toInt())
        // Every icon after the first overlaps the previous one
        if (counter != 1) {
            // Pulls the icon 12dp left over its neighbour. At density 3.0 that is -36 px.
            params.leftMargin = (-12 * Resources.getSystem().displayMetrics.density).toInt()
        }

        return params
    }

    companion object {
        /**
         * Returns a random entry of ColorPalette.DEFAULT's colors, which is passed as buildRound's
         * second argument.
         */
        private fun randomOffset(): Int {
            val palette = ColorPalette.DEFAULT
            val list = palette.colors
            return list[palette.random.nextInt(list.size)]
        }
    }
}
