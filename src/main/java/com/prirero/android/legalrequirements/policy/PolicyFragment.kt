/*
 * Shows a legal document in a bare WebView created in code, with no layout file. onViewCreated
 * sets up the WebView client, saves the current toolbar title, and only then builds
 * PolicyPresenterImpl from the fragment arguments and calls policyViewCreated. The presenter gets
 * this fragment as its PolicyView and acts on the screen through the methods below: setting the
 * title, loading the page, showing the share icon and the offline alert. The share item's
 * visibility follows pdfSharing, which is read each time the options menu is rebuilt.
 */
package com.prirero.android.legalrequirements.policy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.honda.hondaevents.R
import common.CustomTabArgs
import java.io.File

/**
 * The policy viewer (to_fragment_policy, opened by a document link of the policy block): the legal document in a web
 * view, its title in the toolbar, and a share item for its cached PDF.
 */
class PolicyFragment : Fragment(), PolicyContract.PolicyView {
    private lateinit var presenter: PolicyContract.PolicyPresenter
    private lateinit var webView: WebView
    /**
     * Read only in onCreateOptionsMenu, so a change shows up only after setPdfSharing invalidates
     * the menu.
     */
    private var pdfSharing = false
    /** The toolbar's title before the viewer's: the page under the viewer (which sets none of its own) gets it back. */
    private var titleBefore: CharSequence? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        webView.webViewClient = object : WebViewClient() {
            // Every navigation inside the page goes to the presenter. The presenter is assigned a
            // few lines below, before anything can load, since pages load only through its calls.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                presenter.onOverrideUrlLoading(request.url.toString())
        }
        // Read before policyViewCreated, so the saved title belongs to the page underneath and not
        // to one the presenter may set.
        titleBefore = (activity as? AppCompatActivity)?.supportActionBar?.title
        presenter = PolicyPresenterImpl(this, arguments)
        presenter.policyViewCreated()
    }

    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = titleBefore
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is always added and only hidden, so showing it later needs just the flag and an
        // invalidate.
        menu.add(Menu.NONE, R.id.shareButton, Menu.NONE, R.string.pspdf__share).setIcon(R.drawable.pspdf__ic_share)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM).isVisible = pdfSharing
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.shareButton) return super.onOptionsItemSelected(item)
        presenter.shareMenuItemClicked()
        return true
    }

    override fun showToolbarTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    override fun loadUrl(url: String) = webView.loadUrl(url)

    /**
     * The HTML is treated as served from baseUrl, so its relative links and resources resolve
     * against that address. No history URL is passed.
     */
    override fun loadUrlWithData(baseUrl: String, html: String) =
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)

    override fun loadUrlInCustomTabs(url: String) = findNavController().navigate(R.id.to_custom_tab, CustomTabArgs.toBundle(url))

    override fun showPdfSharingIcon() = setPdfSharing(true)

    override fun hidePdfSharingIcon() = setPdfSharing(false)

    private fun setPdfSharing(visible: Boolean) {
        pdfSharing = visible
        activity?.invalidateOptionsMenu()
    }

    override fun showOfflineAlertDialog(title: String, message: String, okLabel: String) {
        MaterialAlertDialogBuilder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(okLabel, null).show()
    }

    override fun sharePdfFile(file: File) {
        val uri = FileProvider.getUriForFile(requireContext(), "com.example.shareapp.fileprovider", file)
        // The read grant lets the app chosen in the chooser open the file through the content URI
        // for this share.
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, null))
    }
}
