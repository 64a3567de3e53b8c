/*
 * Drives a loading screen. It looks up the screen's views, themes them from the nav document's
 * theme, and lets callers show or hide two progress indicators and cancel the download. The
 * constructor must build loadingViews before any theming, because every Themer call reads from it.
 * Cancelling goes through the fragment, which is asked to stop the download and then to remove
 * itself.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.fragments.LoadingFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc
import common.TranslationHelper
import java.text.NumberFormat

open class LoadingViewController(val loadingFragment: LoadingFragment, private val navDoc: NavDoc, container: ViewGroup)
{
    val loadingViews: LoadingViews

    inner class LoadingViews(container: ViewGroup)
    {
        val progressBar: ProgressBar

        val container: ViewGroup
        val title: TextView
        val progressText: TextView
        val cancelButton: MaterialButton
        /**
         * Optional: the layout may omit this bar, so show, hide and theming all check it for null.
         * The other views are required and fail at the !! if they are missing.
         */
        val loadingProgressBar: ProgressBar?

        init
        {
            progressBar = container.findViewById<ProgressBar>(R.id.definite_circle_bar)!!
            // The determinate bar starts empty.
            progressBar.progress = 0
            this.container = container
            title = container.findViewById<TextView>(R.id.loading_title)!!
            progressText = container.findViewById<TextView>(R.id.progress_text)!!
            cancelButton = container.findViewById<MaterialButton>(R.id.cancel_button)!!
            loadingProgressBar = container.findViewById<ProgressBar?>(R.id.loading_progressBar)
        }
    }

    init
    {
        TranslationHelper.getInstance().get("downloading_nav.downloaded")
        TranslationHelper.getInstance().get("downloading_nav.of")
        val numberInstance = NumberFormat.getInstance()
        numberInstance.maximumFractionDigits = 1
        numberInstance.minimumFractionDigits = 1
        loadingViews = LoadingViews(container)
        val theme = ThemeHelper.instance().getTheme().getNav(navDoc)
        Themer.applyBackgroundTo("content_view", loadingViews.container, theme, null)
        Themer.applyTextStyle("title", loadingViews.title, theme, null)
        Themer.applyTextStyle("subtitle", loadingViews.progressText, theme, null)
        Themer.applyMaterialButton("button", loadingViews.cancelButton, theme)
        // Only an indeterminate fragment has the indeterminate bar themed, and that uses the app's
        // default theme instead of the nav's.
        if (this.loadingFragment.isIndeterminate)
        {
            loadingViews.loadingProgressBar?.let { Themer.applyProgressBar("navigation_bar", it, ThemeHelper.instance().getTheme().getDefault()) }
        }
    }

    /**
     * Cancelling asks the fragment to stop the download, then closes the loading screen.
     */
    fun onCancelClicked()
    {
        loadingFragment.requestDownloadingCancellation()
        loadingFragment.removeSelf()
    }

    /**
     * show and hide act on the optional indeterminate bar; showProgress and hideProgress act on
     * the determinate circle bar.
     */
    fun show()
    {
        if (loadingViews.loadingProgressBar != null)
        {
            loadingViews.loadingProgressBar.visibility = View.VISIBLE
        }
    }

    fun hide()
    {
        if (loadingViews.loadingProgressBar != null)
        {
            loadingViews.loadingProgressBar.visibility = View.GONE
        }
    }

    fun showProgress()
    {
        loadingViews.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress()
    {
        // GONE rather than INVISIBLE, so the bar gives up its space in the layout.
        loadingViews.progressBar.visibility = View.GONE
    }

    companion object
    {
        // @JvmStatic exposes this as a static method to Java callers, who need only the controller
        // to reach the same cancel path.
        @JvmStatic
        fun onLoadingClick(controller: LoadingViewController)
        {
            controller.onCancelClicked()
        }
    }
}
