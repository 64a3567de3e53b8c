/*
 * Shows a legal policy page in a web view. Online it loads the live URL; offline it uses the
 * bundled text, or cached HTML in the device language with US English as the fallback. The
 * constructor reads the title, text and base URL from the bundle. policyViewCreated loads the
 * content, sets the title and then looks up the cached PDF link, which shareCachedPdfFile needs
 * later. Offline link taps are sent to the cache, and PDF links open in custom tabs.
 */
package com.prirero.android.legalrequirements.policy

import android.os.Bundle
import android.os.Environment
import androidx.annotation.VisibleForTesting
import com.prirero.android.legalrequirements.CachedLegalDocumentsStoreManager
import com.prirero.android.legalrequirements.data.CachedLegalDocumentData
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import java.io.File
import java.util.Locale
import app.AppDependencies
import app.App
import common.DeviceInfo
import common.NetworkInfo
import common.TranslationHelper

class PolicyPresenterImpl(val view: PolicyContract.PolicyView, bundleArgs: Bundle?, private val cachedStoreManager: CachedLegalDocumentsStoreManager = AppDependencies.cachedLegalDocumentsStoreManager) :
        PolicyContract.PolicyPresenter {

    /**
     * Title, text and base URL are filled from the bundle in init and stay empty when no bundle is
     * passed.
     */
    private var title: String = ""
    private var text: String = ""
    private var baseUrl: String = ""
    /**
     * Set by initCachedLegalPdfEventually; null means no PDF matches the device language, which
     * hides the share icon and makes sharing a no-op.
     */
    private var cachedLegalPdfLink: CachedLegalPdfLink? = null

    init {
        if (bundleArgs != null) {
            title = bundleArgs.getString(TITLE_POLICY_ARG,"")
            text = bundleArgs.getString(TEXT_POLICY_ARG,"")
            baseUrl = bundleArgs.getString(BASE_URL_POLICY_ARG,"")
        }
    }

    /**
     * Evaluated on every read, so each check reflects connectivity at that moment.
     */
    private val isDeviceOffline: Boolean
        get() = !NetworkInfo.isConnected()

    companion object {
        const val TEXT_POLICY_ARG = "text_policy_arg"
        const val BASE_URL_POLICY_ARG = "url_policy_arg"
        const val TITLE_POLICY_ARG = "title_policy_arg"
        const val ALERT_DIALOG_TITLE_I18N_KEY = "general.legal_document_load_error.title"
        const val ALERT_DIALOG_MESSAGE_I18N_KEY = "general.legal_document_load_error.body"
        const val ALERT_DIALOG_OK_I18N_KEY = "general.ok"
        const val PDF_FILE_EXT = ".pdf"
    }

    override fun policyViewCreated() {
        loadBaseUrl()
        view.showToolbarTitle(title)
        hideOrShowPdfSharingMenuItem()
    }

    /**
     * Offline, the bundled text wins and the cache is consulted only when that text is empty.
     */
    fun loadBaseUrl() {
        when {
            isDeviceOffline -> when {
                text.isEmpty() -> openCachedLegalDocument(baseUrl)
                else -> view.loadUrlWithData(baseUrl, text)
            }
            else -> view.loadUrl(baseUrl)
        }
    }

    /**
     * Must run before sharing, since it is what sets cachedLegalPdfLink.
     */
    fun hideOrShowPdfSharingMenuItem() {
        initCachedLegalPdfEventually(cachedStoreManager.getPdfLinks(getBrandingName()))

        cachedLegalPdfLink?.let { view.showPdfSharingIcon() }

        cachedLegalPdfLink ?: view.hidePdfSharingIcon()
    }

    @VisibleForTesting
    fun initCachedLegalPdfEventually(cachedLegalPdfArray: Array<CachedLegalPdfLink>) {
        val defaultPhoneLanguage = getSystemDefaultLanguage()

        // find keeps the first match or null, e.g. links in "de" and "fr" on an "en" device leave
        // the field null.
        this.cachedLegalPdfLink = cachedLegalPdfArray.find { cachedLegalPdfLink ->
            cachedLegalPdfLink.language == defaultPhoneLanguage
        }
    }

    @VisibleForTesting
    fun getBrandingName(): String {
        return App.instance.branding()
    }

    /**
     * Returning true means the URL was handled here and false lets the web view load it; offline
     * is checked first, so offline PDF links also go to the cache.
     */
    override fun onOverrideUrlLoading(url: String): Boolean =
        when {
            isDeviceOffline -> {
                openCachedLegalDocument(url)
                true
            }
            url.endsWith(PDF_FILE_EXT) -> {
                view.loadUrlInCustomTabs(url)
                true
            }
            else -> false
        }

    @VisibleForTesting
    fun getSystemDefaultLanguage(): String =
            DeviceInfo.getSystemIso639Language()

    fun openCachedLegalDocument(baseUrl: String?) {
        // Only the document list is used; a null URL throws here.
        val (_, cachedLegalDocuments) = cachedStoreManager.getHtmlDocument(baseUrl!!)
        when {
            // The accepted languages match the fallback in
            // getHtmlContentDependingFromDeviceLanguage, so first() there always finds an element
            // on this path.
            cachedLegalDocuments.any { it.language == getSystemDefaultLanguage() || it.language == Locale.US.language } -> {
                val htmlContent = getHtmlContentDependingFromDeviceLanguage(getSystemDefaultLanguage(), cachedLegalDocuments)

                view.loadUrlWithData(baseUrl, htmlContent)
            }
            else -> {
                val strings = TranslationHelper.getInstance()
                view.showOfflineAlertDialog(strings.read(ALERT_DIALOG_TITLE_I18N_KEY), strings.read(ALERT_DIALOG_MESSAGE_I18N_KEY), strings.read(ALERT_DIALOG_OK_I18N_KEY))
            }
        }
    }

    @VisibleForTesting
    fun getHtmlContentDependingFromDeviceLanguage(selectedLanguage: String, cachedLegalDocumentDataList: List<CachedLegalDocumentData>) : String {
        // Example: device "de" with only an "en" entry gives an empty first filter, then the "en"
        // list; with several matches the first is taken, and with neither language first() throws
        // NoSuchElementException.
        var htmlContent = cachedLegalDocumentDataList.filter { cachedLegalDocumentData ->
            cachedLegalDocumentData.language == selectedLanguage
        }.run {
            if (this.isEmpty())
                cachedLegalDocumentDataList.filter { cachedLegalDocumentData -> cachedLegalDocumentData.language == Locale.US.language }
            else this
        }
        return htmlContent.first().htmlContent
    }

    override fun shareMenuItemClicked() {
        shareCachedPdfFile()
    }

    fun shareCachedPdfFile() {

        // Stops when no PDF in the device language was found.
        cachedLegalPdfLink ?: return

        val nameOfPdfFile = AppDependencies.legalRequirementsManager.generatePdfName(cachedLegalPdfLink!!)
        // The file is looked up under the generated name and shared only if it already exists;
        // otherwise nothing happens.
        val cachedPdfFile = File(getCacheDir(), nameOfPdfFile)

        if(cachedPdfFile.exists()){
            view.sharePdfFile(cachedPdfFile)
        }
    }

    @VisibleForTesting
    fun getCacheDir(): File {
        val context = App.instance.applicationContext
        // Uses the external cache when storage is mounted and it is available, otherwise the
        // internal cache.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir ?: context.cacheDir else context.cacheDir
    }
}
