package app

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.NavDoc
import o.NavPresenter

/**
 * Base of the view controllers of the filterable nav screens: a [NavPresenter] whose views are
 * the controller's current holder, and which the filters the user chose reach through [onFilter].
 */
abstract class BaseNavController<ND : NavDoc, F : NavFragment<*, *>>(fragment: F, doc: ND, view: View) :
    NavPresenter<ND, F>(fragment, doc, view) {

    /** The holder of the views the screen shows now. */
    abstract fun currentHolder(): BaseViewHolder

    override fun getViews(): ViewsHolder = currentHolder()

    /**
     * Called by a screen that pages its content once the pager has its adapter; a screen whose
     * controller needs the pager overrides it.
     */
    open fun attachPager(pager: ViewPager) {
    }

    /** Applies the chosen filters to the screen's rows; a screen without filters ignores them. */
    open fun onFilter(document: FiltersDocument) {
    }

    /** The views every nav screen has (loading bar, toolbar), looked up in its root view. */
    open class BaseViewHolder(view: View) : ViewsHolder(view)

    /**
     * Shows a short message (e.g. "applying filters") in a bar at the bottom of the screen for the
     * given Snackbar duration (0 = LENGTH_LONG); the bar leaves by itself.
     */
    fun showProgress(message: String, duration: Int) {
        Snackbar.make(view, message, duration).show()
    }
}
