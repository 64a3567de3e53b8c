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
import java.text.NumberFormat

/**
 * Binds a loading screen to its views and styles it from the navigation's theme.
 */
open class LoadingViewController(val loadingFragment: LoadingFragment, private val navDoc: NavDoc, container: ViewGroup)
{
    val loadingViews: LoadingViews

    /**
     * Looks up the loading layout's views once. loadingProgressBar is nullable because the layout
     * may not contain it.
     */
    inner class LoadingViews(container: ViewGroup)
    {
        val progressBar: ProgressBar

        val container: ViewGroup
        val title: TextView
        val progressText: TextView
        val cancelButton: MaterialButton
        val loadingProgressBar: ProgressBar?

        init
        {
            progressBar = container.findViewById(R.id.definite_circle_bar)
            // The definite circle starts empty for every new controller.
            progressBar.progress = 0
            this.container = container
            title = container.findViewById(R.id.loading_title)
            progressText = container.findViewById(R.id.progress_text)
            cancelButton = container.findViewById(R.id.cancel_button)
            loadingProgressBar = container.findViewById(R.id.loading_progressBar)
        }
    }

    init
    {
        AppServices.localizer().get("downloading_nav.downloaded")
        AppServices.localizer().get("downloading_nav.of")
        val numberInstance = NumberFormat.getInstance()
        numberInstance.maximumFractionDigits = 1
        numberInstance.minimumFractionDigits = 1
        loadingViews = LoadingViews(container)
        // Everything except the indeterminate bar is styled from the navigation's own theme.
        val theme = ThemeHelper.instance().themeProvider().getNav(navDoc)
        Themer.applyTheme("content_view", loadingViews.container, theme, null)
        Themer.applyText("title", loadingViews.title, theme, null)
        Themer.applyText("subtitle", loadingViews.progressText, theme, null)
        Themer.applyButton("button", loadingViews.cancelButton, theme)
        // Only an indeterminate loader styles its bar, and it uses the default theme rather than
        // the nav theme.
        if (this.loadingFragment.isIndeterminate)
        {
            Themer.applyBar("navigation_bar", loadingViews.loadingProgressBar, ThemeHelper.instance().themeProvider().getDefault())
        }
    }

    fun show()
    {
        // show and hide touch only the optional indeterminate bar and do nothing when it is
        // absent. showProgress and hideProgress drive the definite circle instead.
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
        loadingViews.progressBar.visibility = View.GONE
    }
}
