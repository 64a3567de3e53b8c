/*
 * Drives the splash screen: at construction it binds the views, shows the translated loading text,
 * loads the background image and applies the theme's "instantiation_nav" styling. When that nav
 * has a "sponsors" entry, a SponsorImageRotator runs on the single-thread scheduler at once and
 * then every five seconds. The background load's callback reapplies the template and shows the
 * progress bar, unless the fragment has left its activity by then.
 */
package o

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.App
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import common.DeviceInfo
import common.TranslationHelper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Splash presenter
 *
 * This handles the Splash screen presentation
 */
open class SplashPresenter(private val fragment: CoreFragment, view: View) : BaseViewHolder(fragment, view) {

    internal lateinit var views: Views
    /**
     * Its single thread carries the sponsor rotation, including the rotator's blocking image
     * loads.
     */
    val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Captured once at construction, so later size reads come from this display.
     */
    private val display = fragment().requireActivity().windowManager.defaultDisplay

    init {
        if (!::views.isInitialized) {
            views = Views(view)
        }
        // Set once here; showStatus replaces it.
        views.text.text = TranslationHelper.getInstance().getString("general.loading_data")
        applyBackground()
        applyTemplate()
        // The theme's sponsor images rotate along the splash's bottom.
        ThemeHelper.getInstance().getTheme().getNav("instantiation_nav").takeIf { it.has("sponsors") }?.let { scheduler.scheduleAtFixedRate(SponsorImageRotator(this, it), 0, 5, TimeUnit.SECONDS) }
    }

    /**
     * Show the loading screen
     */
    override fun showLoading() {
        views.activationProgress.visibility = View.VISIBLE
    }

    /** The screen that shows the splash. */
    fun fragment(): CoreFragment = fragment

    /**
     * Show loading with status text
     */
    fun showStatus(text: String) {
        views.text.text = text
    }

    /**
     * Apply default template
     */
    fun applyTemplate() {
        val nav = ThemeHelper.getInstance().getTheme().getNav("instantiation_nav")
        views.splash.setAlreadyRendered(false)
        Themer.applyTextStyle("title", views.text, nav, null)
        Themer.applyProgressBar("progress_view", views.activationProgress, nav)
        Themer.applyBackgroundTo("loading_view", views.loadingView, nav, null)
        Themer.applyProgressBar("activity_indicator", views.progress, nav)
        applyLoadingHeight()
        views.loadingView.visibility = View.VISIBLE
    }

    /**
     * Update the view
     */
    fun updateView() {
        applyBackground()
    }

    private fun applyBackground() {
        // The asset name depends only on the device class; a tablet loads background_tablet.png.
        val name = if (DeviceInfo.isTablet(App.instance)) "background_tablet.png" else "background_phone.png"
        views.splash.setTag(R.id.animate_image, 200)
        ThemeHelper.getInstance().apply {
            loadLogo("splash", null, views.splash, "file:///android_asset/theme/$name", Runnable {
                // The image can arrive after the fragment has been detached, and in that case no
                // view is touched.
                if (fragment().activity == null) return@Runnable
                this@SplashPresenter.applyTemplate()
                views.activationProgress.visibility = View.VISIBLE
            })
        }
    }

    /**
     * Apply the display height to the loading view
     * @see applyTemplate
     */
    private fun applyLoadingHeight() {
        val nav = ThemeHelper.getInstance().getTheme().getNav("instantiation_nav")
        val viewHeight: Int
        val displaySize = Point()
        display.getSize(displaySize)
        // The full display height in pixels is passed to applyTopMargin for the loading view.
        viewHeight = displaySize.y
        Themer.applyTopMargin("loading_view", views.loadingView, nav, viewHeight)
    }

    /**
     * Views
     */
    inner class Views(view: View) : BaseViewHolder.BaseViews(view) {

        /**
         * Each view is required, so a layout lacking one of these ids fails at construction with a
         * NullPointerException.
         */
        val loadingView = view.findViewById<LinearLayout>(R.id.loading_view)!!
        val splash = view.findViewById<ScreenFitImageView>(R.id.splash)!!
        val sponsors = view.findViewById<ImageView>(R.id.sponsors)!!
        val progress = view.findViewById<ProgressBar>(R.id.progress_loading)!!
        val text = view.findViewById<TextView>(R.id.text_loading)!!
        val activationProgress = view.findViewById<ProgressBar>(R.id.activation_horizontal_progress)!!

    }

}
