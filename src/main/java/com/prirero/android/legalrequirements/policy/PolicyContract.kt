package com.prirero.android.legalrequirements.policy

import java.io.File

/** The policy viewer: a legal document in a web view (online, or cached by device language), with its PDF to share. */
interface PolicyContract {
    interface PolicyView {
        fun showToolbarTitle(title: String)

        fun loadUrl(url: String)

        fun loadUrlWithData(baseUrl: String, html: String)

        fun loadUrlInCustomTabs(url: String)

        fun showPdfSharingIcon()

        fun hidePdfSharingIcon()

        fun showOfflineAlertDialog(title: String, message: String, okLabel: String)

        fun sharePdfFile(file: File)
    }

    interface PolicyPresenter {
        fun policyViewCreated()

        /** True when the presenter handled the address and the web view must not load it. */
        fun onOverrideUrlLoading(url: String): Boolean

        fun shareMenuItemClicked()
    }
}
