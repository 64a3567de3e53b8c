/*
 * Shows one sponsor image per run and cycles through the theme's sponsor images. Each run advances
 * the index and sizes a 16:10 box from the display in portrait order. It then loads that slot's
 * bitmap through Glide on the calling thread, caching it per slot, and posts to the main thread to
 * size, place and show the sponsors view.
 */
package o

import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import com.fasterxml.jackson.databind.JsonNode
import app.App
import com.bumptech.glide.Glide
import com.prirero.android.helpers.CouchTyper
import common.DeviceInfo
import common.Logger as ErrorReporter
import org.apache.commons.lang3.NotImplementedException

/**
 * Sponsors image rotator
 *
 * This handles the rotation of the sponsors images
 */
class SponsorImageRotator(private val presenter: SplashPresenter, private val node: JsonNode) : Runnable {

    /**
     * Bitmaps by slot, so each image is fetched once and reused on later rounds.
     */
    private val drawables = HashMap<Int, BitmapDrawable>()
    /**
     * Starts at -1 so the first run shows slot 0.
     */
    private var index = -1

    override fun run() {
        index++
        val display = presenter.fragment().requireActivity().windowManager.defaultDisplay
        val size = Point()
        var displayWidth: Int
        var displayHeight: Int

        display.getSize(size)

        displayWidth = size.x
        displayHeight = size.y

        // Slice margin top from node
        val sponsorsMarginTop =
                node.path("sponsors").path("margin_top").asText()
        if (!sponsorsMarginTop.isNullOrEmpty()) {
            CouchTyper.asFloat(sponsorsMarginTop)
        }

        // We have landscape ordered sizes, so we need to check to set them in order
        if (displayWidth > displayHeight) {
            // For example, 1920x1080 becomes width 1080 and height 1920.
            val tempWidth = displayHeight
            displayHeight = displayWidth
            displayWidth = tempWidth
        }

        // Same aspect ratio as 16:10
        val sponsorsWidth =
                if (DeviceInfo.isTablet(App.instance))
                    Math.round(displayWidth * 0.6).toInt()
                else
                    Math.round(displayWidth * 0.8).toInt()

        // On a phone with width 1080 the box is 864 wide and round(8640/16) = 540 high; a tablet
        // gives 648 and 405.
        val sponsorsHeight = Math.round(sponsorsWidth * 10f / 16f)

        // Puts the box's bottom at the display's bottom edge, for example 1920 - 540 = 1380.
        val topMargin = displayHeight - sponsorsHeight

        val array = node.path("sponsors").path("images")
        // Without images the run ends before any load, and the view stays as it was.
        if (array == null || array.size() == 0) {
            return
        }

        array.path(index % array.size())
        val drawable: BitmapDrawable?
        try {
            // The slot wraps around; run index 5 with three images uses slot 2.
            val image = array.get(index % array.size()) ?: throw NotImplementedException("We need to understand and fix this logic.")
            drawable = drawables.getOrPut(index % array.size()) { BitmapDrawable(presenter.fragment().resources, Glide.with(App.instance).asBitmap().load(image.asText()).submit().get()) }
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
            return
        }
        drawable!!.setDither(true)

        // View changes must happen on the main thread, while runs come from the scheduler thread.
        Handler(Looper.getMainLooper()).post {
            val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = sponsorsWidth
            layoutParams.height = sponsorsHeight
            layoutParams.setMargins(0, topMargin, 0, 0)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            presenter.views.sponsors.layoutParams = layoutParams
            presenter.views.sponsors.setImageDrawable(drawable)
            presenter.views.sponsors.visibility = View.VISIBLE
        }

        return
    }

}
