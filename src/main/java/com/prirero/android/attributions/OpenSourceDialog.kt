/*
 * Builds the dialog's layout in code and hands control to OpenSourcePresenterImpl, which drives
 * what is shown through the view methods. The layout holds a title, the component list and a
 * scrolling detail text that share the free space, and a close button. The presenter is created in
 * onCreateView and told the view is ready there. The back key and the close button go to the
 * presenter rather than closing the dialog themselves.
 */
package com.prirero.android.attributions

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prirero.android.attributions.data.Component
import common.TranslationHelper

/** The open-source licences dialog of the landing page: the component list, then a component's texts. */
class OpenSourceDialog : DialogFragment(), OpenSourceContract.OpenSourceView {
    private lateinit var presenter: OpenSourceContract.OpenSourcePresenter
    private lateinit var titleView: TextView
    private lateinit var listView: ListView
    private lateinit var detailView: ScrollView
    private lateinit var detailText: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the key's release is handled and reported as consumed, so one back press reaches
        // the presenter once instead of closing the dialog. Other keys keep their default
        // handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                presenter.backButtonClicked()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleView = TextView(context)
        listView = ListView(context)
        detailText = TextView(context)
        detailView = ScrollView(context).apply { addView(detailText) }
        val close = Button(context)
        close.text = TranslationHelper.getInstance().translate("general.close")
        close.setOnClickListener { presenter.closeButtonClicked() }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(titleView)
        // The list and the detail both have height 0 and weight 1, so whichever one is visible
        // takes the space left by the title and the close button.
        layout.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(detailView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(close)
        detailView.visibility = View.GONE
        // The presenter is created only after every view field is set, since viewReady may call
        // back into initAdapter and the display methods straight away.
        presenter = OpenSourcePresenterImpl(context, this)
        presenter.viewReady()
        return layout
    }

    override fun initAdapter(components: List<Component>) {
        // This is skipped when the views were never built or the fragment is detached, because
        // requireContext would then throw.
        if (!this::listView.isInitialized || !isAdded) return
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, components.map { it.projectName })
        listView.setOnItemClickListener { _, _, position, _ -> presenter.fossItemClicked(components[position]) }
    }

    override fun displayToolbarTitle(title: String) {
        titleView.text = title
    }

    override fun displayFossList() {
        listView.visibility = View.VISIBLE
    }

    override fun hideFossList() {
        listView.visibility = View.GONE
    }

    override fun displayFossDetail(text: String) {
        detailText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        detailView.visibility = View.VISIBLE
    }

    override fun hideFossDetail() {
        detailView.visibility = View.GONE
    }

    override fun dismissView() {
        dismiss()
    }
}
