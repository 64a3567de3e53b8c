package o

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.Themer
import java.util.concurrent.Executors

/**
 * Splash presenter
 *
 * This handles the Splash screen presentation
 */
open class SplashPresenter(fragment: CoreFragment, view: View) : BasePresenter(fragment, view) {

    internal lateinit var views: Views
    /**
     * Single-threaded, so tasks scheduled on it run one at a time, in order.
     */
    val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Read at construction, so the fragment must already be attached to an activity.
     */
    private val display = fragment().activity.windowManager.defaultDisplay

    init {
        // views must be set here, before applyBackground and applyTemplate use it.
        if (!::views.isInitialized) {
            views = Views(rootView)
        }
        views.text.text = strings().getString("general.loading_data")
        applyBackground()
        applyTemplate()
    }

    /**
     * Show the loading screen
     */
    override fun showLoading() {
        views.activationProgress.visibility = View.VISIBLE
    }

    /**
     * Show loading with status text
     */
    fun showStatus(text: String) {
        views.text.text = text
    }

    /**
     * Apply default template
     */
    override fun applyTemplate() {
        val nav = themeHelper().navSource().getNav("instantiation_nav")
        views.splash.setAlreadyRendered(false)
        Themer.themeText("title", views.text, nav, null)
        Themer.themeProgressView("progress_view", views.activationProgress, nav)
        Themer.themeLoadingView("loading_view", views.loadingView, nav)
        Themer.themeActivityIndicator("activity_indicator", views.progress, nav)
        // The loading view gets the full display height before it is made visible.
        applyLoadingHeight()
        views.loadingView.visibility = View.VISIBLE
    }

    /**
     * Update the view
     */
    override fun updateView() {
        // The background image is reloaded on every update.
        super.updateView()
        applyBackground()
    }

    private fun applyBackground() {
        val name = if (DeviceType.isTablet()) "background_tablet.png" else "background_phone.png"
        views.splash.setTag(R.id.animate_image, 200)
        themeHelper().apply {
            loadImage(name, null, views.splash, imageLoader, Runnable {
                // The image loads asynchronously. If the fragment has left its activity by then,
                // theming is skipped.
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
        val nav = themeHelper().navSource().getNav("instantiation_nav")
        val viewHeight: Int
        val displaySize = Point()
        display.getSize(displaySize)
        viewHeight = displaySize.y
        Themer.themeLoadingViewHeight("loading_view", views.loadingView, nav, viewHeight)
    }

    /**
     * Views
     */
    inner class Views(view: View) : BasePresenter.BaseViews(view) {

        val loadingView = view.findViewById<LinearLayout>(R.id.loading_view)
        val splash = view.findViewById<SplashImageView>(R.id.splash)
        val sponsors = view.findViewById<ImageView>(R.id.sponsors)
        val progress = view.findViewById<ProgressBar>(R.id.progress_loading)
        val text = view.findViewById<TextView>(R.id.text_loading)
        val activationProgress = view.findViewById<HorizontalProgressView>(R.id.activation_horizontal_progress)

    }

}
