/*
 * Holds and drives the views of the fragment's blocks list screen. The views are bound once when
 * the presenter is constructed. initViews then gives the list its layout manager and sets
 * pull-to-refresh from the nav doc, and initListeners routes pulls back to the fragment. The
 * remaining methods let the fragment swap adapters, follow or set the app bar, scroll to the top,
 * and show or hide the empty state.
 */
package o

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AppDependencies
import com.google.android.material.appbar.AppBarLayout
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentBlocksListNavBinding
import com.prirero.android.fragments.BlocksListNavFragment
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc

/** The views of a blocks list screen: app bar, pull-to-refresh list, "new content" pill and empty state. */
class BlocksListNavView(fragment: BlocksListNavFragment, doc: BlocksListNavDoc?, view: ViewGroup) :
    NavPresenter<BlocksListNavDoc, BlocksListNavFragment>(fragment, doc, view) {

    /**
     * Built during construction, so a layout missing any looked-up view fails here rather than on
     * first use.
     */
    val viewHolder = ViewHolder(view)

    /**
     * Returns the holder's layout each time it is read; it is non-null once the holder exists.
     */
    val refreshLayout: SwipeRefreshLayout? get() = viewHolder.refreshLayout

    override fun getViews(): ViewsHolder = viewHolder

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewHolder.recyclerView.adapter = adapter
    }

    fun addOnOffsetChangedListener(listener: (AppBarLayout, Int) -> Unit) {
        viewHolder.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(listener))
    }

    /**
     * Moves the app bar without animation, unlike scrollToTop, which animates it.
     */
    fun setAppBarExpanded(expanded: Boolean) {
        viewHolder.appbar.setExpanded(expanded, false)
    }

    fun initViews() {
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // A null doc or a null flag leaves pull-to-refresh enabled.
        viewHolder.refreshLayout.isEnabled = doc?.isPullToRefreshEnabled ?: true
        setUp()
    }

    fun initListeners() {
        // When the fragment is already gone, the pull only runs the spinner and nothing reloads.
        viewHolder.refreshLayout.setOnRefreshListener { fragment?.refreshPage() }
    }

    /** Redraws the list after its blocks changed. */
    fun refresh() {
        viewHolder.recyclerView.invalidateItemDecorations()
    }

    fun scrollToTop() {
        viewHolder.recyclerView.scrollToPosition(0)
        // The animated expand brings the bar back into view along with the list's first item.
        viewHolder.appbar.setExpanded(true, true)
    }

    /** Back to an empty screen before a new list (a search) is loaded. */
    fun reset() {
        hideEmptyContent()
        // The empty state is hidden before scrolling, so a new search starts from the top of a
        // blank list.
        scrollToTop()
    }

    fun hideEmptyContent() {
        viewHolder.emptyContent.visibility = View.GONE
    }

    /** Shows the empty state; its button, when it has a title and a script, runs the script. */
    fun showEmptyContent(drawable: Drawable?, title: String?, description: String?, ctaTitle: String?, ctaScript: AppScriptInfo?) {
        viewHolder.emptyImage.setImageDrawable(drawable)
        viewHolder.emptyTitle.text = title
        viewHolder.emptyDescription.text = description
        val cta = viewHolder.emptyButton
        // Both a title and a script are needed; otherwise any button left from an earlier call is
        // hidden.
        if (ctaTitle != null && ctaScript != null) {
            cta.text = ctaTitle
            // Each call replaces the click listener, so the button runs only the latest script.
            cta.setOnClickListener { AppDependencies.appScriptsExecutor.executeAppScript(ctaScript) }
            cta.visibility = View.VISIBLE
        } else {
            cta.visibility = View.GONE
        }
        viewHolder.emptyContent.visibility = View.VISIBLE
    }

    class ViewHolder(view: View) : ViewsHolder(view) {
        private val binding = FragmentBlocksListNavBinding.bind(view)
        val appbar: AppBarLayout = binding.appbar
        val recyclerView: RecyclerView = binding.rvBlocks
        val refreshLayout: SwipeRefreshLayout = binding.swipeRefreshLayout
        val loadNewText: TextView = binding.btnNewBlocks
        /**
         * The empty-state views are looked up by id instead of through the binding; a missing id
         * throws at construction.
         */
        val emptyContent: View = view.findViewById<View>(R.id.empty_content)!!
        val emptyImage: ImageView = view.findViewById<ImageView>(R.id.empty_content_image)!!
        val emptyTitle: TextView = view.findViewById<TextView>(R.id.empty_content_title)!!
        val emptyDescription: TextView = view.findViewById<TextView>(R.id.empty_content_description)!!
        val emptyButton: Button = view.findViewById<Button>(R.id.empty_content_button)!!
    }
}
