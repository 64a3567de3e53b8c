/*
 * Fetches legal requirements and cached legal documents over HTTP, keeps cached HTML links, PDF
 * links and PDF files current with ETag conditional requests, and saves accepted requirement ids
 * in preferences. Legal requirement lookups answer through LoadLegalRequirementsCallback, and
 * every answer is posted to the main looper. The cached-document, PDF and event-list requests
 * answer no one and only log their failures. A 200 from the cached-documents endpoint clears the
 * store manager, then stores the new HTML links, the PDF links and the list ETag, and then starts
 * one conditional download per PDF into the cache directory. The list ETag, the event-list URL and
 * the accepted id sets live in the injected SharedPreferences, while per-PDF ETags go through the
 * store manager.
 */
package com.prirero.android.legalrequirements

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.legalrequirements.LegalRequirementsManager.LoadLegalRequirementsCallback
import com.prirero.android.legalrequirements.data.CachedLegalDocumentData
import com.prirero.android.legalrequirements.data.CachedLegalDocumentLink
import com.prirero.android.legalrequirements.data.CachedLegalDocumentsContainer
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.data.LegalRequirements
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.LegalRequirementEvent
import common.ApiConfig
import app.App
import app.AppDependencies
import common.HttpRequest
import common.Logger
import o.AnalyticsTracker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.CharacterCodingException
import java.util.Locale

/**
 * The preferences default to the encrypted store named by ENCRYPTED_SHARED_PREFERENCES. The store
 * manager has no default and must be supplied; it holds the HTML links, the PDF links and the
 * per-PDF ETags.
 */
class LegalRequirementsManagerImpl(private val sharedPreferences: SharedPreferences = AppDependencies.encryptedPreferences(ENCRYPTED_SHARED_PREFERENCES),private val cachedStoreManager: CachedLegalDocumentsStoreManager) : LegalRequirementsManager {

    /**
     * Callback results go through this handler, so LoadLegalRequirementsCallback always runs on
     * the main thread, whatever thread delivers the HTTP response.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A new map is built on each read. Callers that add If-None-Match copy it again, and neither
     * change can leak into the next request.
     */
    val headers: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map["Accept-Language"] = localeDefaultWithDashInsteadOfUnderscore
            map["platform"] = PLATFORM_HEADER
            return map
        }

    /**
     * Turns the default Java locale into a dash-separated tag for Accept-Language; for example
     * en_US becomes en-US.
     */
    val localeDefaultWithDashInsteadOfUnderscore: String
        get() {
            val localeString: String = Locale.getDefault().toString()
            return localeString.replace('_', '-')
        }

    /**
     * Tracks the analytics event only when it is valid and do-not-track is off. Passing an empty
     * short code selects the brand-only URL.
     */
    override fun getLegalRequirementsForBrand(brand: String, callback: LoadLegalRequirementsCallback, callerClassName: String) {
        val eventLogger = AnalyticsTracker.getInstance()
        val legalRequirementEvent = LegalRequirementEvent(callerClassName)
        if (AnalyticsTracker.isValid(legalRequirementEvent) && !AnalyticsTracker.isDoNotTrack()) {
            eventLogger.track(legalRequirementEvent)
        }
        makeLegalRequirementsRequest(brand, "", callback)
    }

    /**
     * Does the same tracking as the brand-only variant. A non-empty short code adds one more path
     * segment to the request URL.
     */
    override fun getLegalRequirementsForBrandAndShortCode(brand: String, shortCode: String, callback: LoadLegalRequirementsCallback, callerClassName: String) {
        val eventLogger = AnalyticsTracker.getInstance()
        val legalRequirementEvent = LegalRequirementEvent(callerClassName)
        if (AnalyticsTracker.isValid(legalRequirementEvent) && !AnalyticsTracker.isDoNotTrack()) {
            eventLogger.track(legalRequirementEvent)
        }
        makeLegalRequirementsRequest(brand, shortCode, callback)
    }

    /**
     * The callback hears only about outcomes from the HTTP layer. If send throws
     * MalformedURLException or CharacterCodingException, the error is logged and the callback is
     * never called.
     */
    fun makeLegalRequirementsRequest(brand: String, shortCode: String, callback: LoadLegalRequirementsCallback) {
        val uri = getLegalRequirementsUrl(brand, shortCode)
        val request = HttpRequest(uri, headers)
        try {
            request.send(null, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post {
                        callback.onDownloadFailed(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    manageResponseErrorCode(response, callback)
                }
            })
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }
    }

    /**
     * With brand brandA and short code x, this gives base + legal/requirements/brandA/x. An empty
     * short code leaves off the trailing slash and the segment.
     */
    fun getLegalRequirementsUrl(brand: String, shortCode: String): String {
        return if (shortCode.isEmpty()) {
            ApiConfig.baseUrl() + LEGAL_REQUIREMENTS_SERVICES_URL + brand
        } else {
            ApiConfig.baseUrl() + LEGAL_REQUIREMENTS_SERVICES_URL + brand + '/' + shortCode
        }
    }

    /**
     * Maps the HTTP outcome to exactly one callback method. On 200, an empty parsed list counts as
     * missing, and so does a parse failure, because the parser returns an empty list when it
     * fails. The body is closed after the switch whichever branch runs.
     */
    private fun manageResponseErrorCode(response: Response, callback: LoadLegalRequirementsCallback) {
        when (response.code) {
            200 -> {
                val legalRequirements = parseLegalRequirementsResponse(response)
                if (legalRequirements.isEmpty()) {
                    mainHandler.post {
                        callback.onDownloadMissing()
                    }
                } else {
                    mainHandler.post {
                        callback.onDownloadSuccess(legalRequirements)
                    }
                }

            }
            404 -> mainHandler.post {
                callback.onDownloadMissing()
            }
            500 -> mainHandler.post {
                callback.onDownloadFailed(Throwable("500 - Internal Server error"))
            }
            else -> {
                mainHandler.post {
                    callback.onDownloadFailed(Throwable("Unknown fail reason. http code:" + response.code))
                }
            }
        }
        closeResponse(response)
    }

    /**
     * Sends the stored list ETag as If-None-Match, which is empty before any ETag is saved, so the
     * server can answer 304 when nothing has changed. The android_version query parameter is
     * always sent with this fixed value.
     */
    fun makeCachedLegalDocumentRequest(brand: String, callerClassName: String) {
        val eventLogger = AnalyticsTracker.getInstance()
        val legalRequirementEvent = LegalRequirementEvent(callerClassName)
        if (AnalyticsTracker.isValid(legalRequirementEvent) && !AnalyticsTracker.isDoNotTrack()) {
            eventLogger.track(legalRequirementEvent)
        }
        val uri = getCachedLegalDocumentsUrl(brand)
        // Copies the shadowing local, so the shared header getter stays unchanged.
        val headers = HashMap(headers)
        headers["If-None-Match"] = getCachedDocumentLegalUrlETag()
        val request = HttpRequest(uri, headers)
        val queryParams = HashMap<String, String>()
        queryParams[ANDROID_VERSION_GET_PARAM] = "2.18.0+1"
        try {
            request.send(queryParams, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    showErrorLog(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    manageCachedLegalDocumentResponse(response, cachedStoreManager)
                }
            })
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }
    }

    /**
     * The steps on 200 run in order. The store is cleared first, so links missing from the new
     * response do not survive. The new ETag is saved only after both link lists are stored. PDF
     * downloads start last, so they see the fresh PDF list. A missing etag header is saved as an
     * empty string.
     */
    fun manageCachedLegalDocumentResponse(response: Response, cachedStoreManager: CachedLegalDocumentsStoreManager) {
        when (response.code) {
            200 -> {
                // When parsing fails, an IOException reaches OkHttp and nothing is cleared or tagged.
                val (listOfCachedLegalDocumentLinks: ArrayList<CachedLegalDocumentLink>, listOfCachedLegalPdfLinks: ArrayList<CachedLegalPdfLink>) = parseCachedLegalDocumentResponse(response)
                cachedStoreManager.clear()
                storeCachedLegalDocumentLinks(listOfCachedLegalDocumentLinks, cachedStoreManager)
                storeCachedLegalPdfLinks(listOfCachedLegalPdfLinks, cachedStoreManager)
                storeCachedDocumentLegalUrlETag(response.header("etag") ?: "")
                makePdfDocumentRequest(listOfCachedLegalPdfLinks, cachedStoreManager)
            }
            // 304 keeps the stored links, the PDFs and the ETag as they are.
            304 -> Logger.info("No data changes on the server")
            404 -> showErrorLog(Exception("404"))
            500 -> showErrorLog(Exception("500 - Internal Server error"))
            else -> {
                showErrorLog(Exception("Unknown fail reason. http code: " + response.code))
            }
        }
        closeResponse(response)
    }

    /**
     * Fetches the event-list document URL with the same version parameter. The result is only
     * saved to preferences, and failures are only logged.
     */
    fun makeEventListLegalDocumentRequest(brand: String) {
        val uri = getEventListLegalDocumentsUrl(brand)
        val request = HttpRequest(uri, headers)
        val queryParams = HashMap<String, String>()
        queryParams[ANDROID_VERSION_GET_PARAM] = "2.18.0+1"
        try {
            request.send(queryParams, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    showErrorLog(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    manageEventListLegalDocumentResponse(response)
                }
            })
        } catch (e: MalformedURLException) {
            showErrorLog(e)
        } catch (e: CharacterCodingException) {
            showErrorLog(e)
        }
    }

    /**
     * Starts one independent request per PDF link, and each one is sent with that PDF's stored
     * ETag. A PDF whose stored ETag is NO_ETAG is skipped and not requested again. That marker is
     * written when an earlier 200 for the PDF had no etag header.
     */
    fun makePdfDocumentRequest(cachedLegalPdfLinks: ArrayList<CachedLegalPdfLink>, cachedStoreManager: CachedLegalDocumentsStoreManager) {
        cachedLegalPdfLinks.forEach {
            val pdfName = generatePdfName(it)
            var headers = HashMap(headers)
            val eTag = getCachedPdfLegalUrlETag(cachedStoreManager, pdfName)
            if (eTag == NO_ETAG) return@forEach
            headers["If-None-Match"] = eTag
            val request = HttpRequest(it.pdfUrl, headers)
            try {
                request.send(null, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        showErrorLog(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        manageCachedPdfDocumentResponse(it, response, cachedStoreManager)
                    }
                })
            } catch (e: MalformedURLException) {
                showErrorLog(e)
            } catch (e: CharacterCodingException) {
                showErrorLog(e)
            }
        }
    }

    /**
     * A 304 closes the body with no log, and any other non-200 code is logged. On 200 the file is
     * written before the ETag is stored. When the header holds several etag values, the first one
     * is used.
     */
    fun manageCachedPdfDocumentResponse(cachedLegalPdfLink: CachedLegalPdfLink, response: Response, cachedStoreManager: CachedLegalDocumentsStoreManager) {
        if (response.code != 200) {
            if (response.code != 304) showErrorLog(Exception("Unknown fail reason. http code: " + response.code))
            closeResponse(response)
            return
        }
        val pdfName = generatePdfName(cachedLegalPdfLink)
        savePdfFileOnCacheDir(pdfName, response)
        if (response.header("etag") != null) {
            storeCachedPdfLegalUrlETag(cachedStoreManager, pdfName, response.headers("etag")[0])
        } else {
            storeCachedPdfLegalUrlETag(cachedStoreManager, pdfName, NO_ETAG)
        }
    }

    /**
     * Joins the language and the last URL path segment. For example, language en and URL
     * …/docs/terms.pdf give en_terms.pdf, and a URL that ends in a slash gives en_.
     */
    fun generatePdfName(cachedLegalPdfLink: CachedLegalPdfLink): String {
        return cachedLegalPdfLink.language + '_' + cachedLegalPdfLink.pdfUrl.split("/").last()
    }

    /**
     * The resolved path must stay inside the cache directory. For example, a language of ../a
     * would make ../a_terms.pdf, which would resolve outside it, so the file is rejected and not
     * written.
     */
    fun savePdfFileOnCacheDir(pdfName: String, response: Response) {
        val cacheDir = getCacheDir()
        val downloadedPdffile = File(cacheDir, pdfName)
        if (!isInsideDirectory(cacheDir, downloadedPdffile)) {
            showErrorLog(Exception("Invalid PDF file name: $pdfName"))
            return
        }
        val httpResponseBodyStream = response.body?.byteStream()
        if (httpResponseBodyStream != null) {
            copyInputStreamToFile(downloadedPdffile, httpResponseBodyStream)
        }
    }

    /**
     * Both streams are closed when copying ends, and this also closes the response byte stream. An
     * existing file with the same name is overwritten.
     */
    private fun copyInputStreamToFile(file: File, input: java.io.InputStream) {
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }

    /**
     * Both sides are canonical, so .. and symlinks are resolved first. The trailing separator
     * stops a sibling such as cache2 from matching the directory cache.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val directoryPath = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(directoryPath)
    }

    /**
     * externalCacheDir can be null even when storage reports mounted, so internal cache is the
     * fallback.
     */
    fun getCacheDir(): File {
        val context: Context = App.instance.applicationContext
        // Prefer external cache when external storage is mounted
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }
    }

    /**
     * PDF links are stored under the app's branding name, not the brand passed to the request.
     */
    fun storeCachedLegalPdfLinks(cachedLegalPdfLinks: ArrayList<CachedLegalPdfLink>, cachedStoreManager: CachedLegalDocumentsStoreManager) {
        val tenant_name = getBrandingName()
        cachedStoreManager.storePdfLinks(tenant_name, cachedLegalPdfLinks.toTypedArray())
    }

    fun getBrandingName(): String {
        return App.instance.branding()
    }

    /**
     * On 200, parse and store errors are caught and logged here rather than reaching the HTTP
     * layer. A body without a url field stores an empty string.
     */
    fun manageEventListLegalDocumentResponse(response: Response) {
        when (response.code) {
            200 -> {
                try {
                    val eventListLegalocumentLink = parseEventListLegalDocumentResponse(response)
                    storeEventListLegalDocumentLink(eventListLegalocumentLink)
                } catch (exception: Exception) {
                    showErrorLog(exception)
                }
            }
            404 -> showErrorLog(Exception("404"))
            500 -> showErrorLog(Exception("500 - Internal Server error"))
            else -> {
                showErrorLog(Exception("Unknown fail reason. http code: " + response.code))
            }
        }
        closeResponse(response)
    }

    /**
     * Returns an empty string when the body is null or url is missing or JSON null. Otherwise it
     * returns the node's text.
     */
    fun parseEventListLegalDocumentResponse(response: Response): String {
        var urlDocument: String = ""
        response.body?.let {
            val objectMapper = ObjectMapperFactory.write()
            val jsonNode: JsonNode = objectMapper.readValue<JsonNode>(it.string(), JsonNode::class.java)
            val urlNode: JsonNode? = jsonNode.get("url")
            if (urlNode != null && !urlNode.isNull) {
                urlDocument = urlNode.asText()
            }

        }
        return urlDocument
    }

    /**
     * A null body is logged and gives two empty lists, so the caller still clears the store and
     * saves the ETag. A JSON error is wrapped in IOException, so the caller never sees partial
     * lists.
     */
    fun parseCachedLegalDocumentResponse(response: Response): Pair<ArrayList<CachedLegalDocumentLink>, ArrayList<CachedLegalPdfLink>> {
        var parsedListOfLinks = ArrayList<CachedLegalDocumentLink>()
        var parsedListOfPdf = ArrayList<CachedLegalPdfLink>()
        val responseBody = response.body
        if (responseBody != null) {
            // Read before the try: a body cut off (IOException) goes to OkHttp, which logs it; nothing is cleared or tagged
            val bytes = responseBody.bytes()
            try {
                val objectMapper = ObjectMapperFactory.write()
                val cachedLegalDocumentsContainer: CachedLegalDocumentsContainer = objectMapper.readValue<CachedLegalDocumentsContainer>(bytes, CachedLegalDocumentsContainer::class.java)
                parsedListOfLinks = parseCachedLegalDocumentLinks(cachedLegalDocumentsContainer.listOfLinks)
                parsedListOfPdf = parseCachedLegalPdfLinks(cachedLegalDocumentsContainer.listOfPdf)
            } catch (exception: Exception) {
                showErrorLog(exception)
                throw IOException(exception)
            }
        } else {
            showErrorLog(Exception("Legal Document response body is NULL!"))
        }
        return Pair(parsedListOfLinks, parsedListOfPdf)
    }

    /**
     * Expects an object keyed by link name, each holding locale-to-HTML pairs. For example,
     * {"terms":{"en":"…","de":"…"}} gives one link named terms with two data entries.
     */
    fun parseCachedLegalDocumentLinks(listOfLinksJsonNode: JsonNode): ArrayList<CachedLegalDocumentLink> {
        val parsedCachedLegalDocumentLinks = ArrayList<CachedLegalDocumentLink>()
        listOfLinksJsonNode.fields().forEach {
            val linkName = it.key
            val htmlDataJsonNode = it.value
            val htmlData = parseCachedLegalDocumentData(htmlDataJsonNode)
            parsedCachedLegalDocumentLinks.add(CachedLegalDocumentLink(linkName, htmlData))
        }
        return parsedCachedLegalDocumentLinks
    }

    /**
     * Each field becomes one entry, keyed by locale, with the node's text. A non-text value
     * becomes its asText form.
     */
    fun parseCachedLegalDocumentData(htmlDataTranslationsJsonNode: JsonNode): ArrayList<CachedLegalDocumentData> {
        val parsedCachedLegalDocumentData = ArrayList<CachedLegalDocumentData>()
        htmlDataTranslationsJsonNode.fields().forEach {
            val locale = it.key
            val htmlTranslation = it.value.asText()
            parsedCachedLegalDocumentData.add(CachedLegalDocumentData(locale, htmlTranslation))
        }
        return parsedCachedLegalDocumentData
    }

    /**
     * A missing listOfPdf node gives an empty list, so no PDF downloads start. Each field name and
     * its text value become one CachedLegalPdfLink.
     */
    fun parseCachedLegalPdfLinks(listOfPdfJsonNode: JsonNode?): ArrayList<CachedLegalPdfLink> {
        if (listOfPdfJsonNode != null) {
            val parsedCachedPdfData = ArrayList<CachedLegalPdfLink>()
            listOfPdfJsonNode.fields().forEach {
                val locale = it.key
                val htmlTranslation = it.value.asText()
                parsedCachedPdfData.add(CachedLegalPdfLink(locale, htmlTranslation))
            }
            return parsedCachedPdfData
        } else {
            return ArrayList<CachedLegalPdfLink>(0)
        }
    }

    fun storeCachedLegalDocumentLinks(cachedLegalDocumentLinks: ArrayList<CachedLegalDocumentLink>, cachedStoreManager: CachedLegalDocumentsStoreManager) {
        cachedLegalDocumentLinks.forEach { cachedStoreManager.storeHtmlDocument(it) }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    fun storeEventListLegalDocumentLink(eventListDocumentUrl: String) {
        val saveEventListLegalRequirementLink = sharedPreferences.edit()
        saveEventListLegalRequirementLink.putString(LEGAL_EVENT_LIST_URL_PREF, eventListDocumentUrl)
        saveEventListLegalRequirementLink.apply()
    }

    /**
     * Returns an empty string when no URL has been stored yet.
     */
    fun getStoredEventListLegalDocumentLink(): String? {
        return sharedPreferences.getString(LEGAL_EVENT_LIST_URL_PREF, "")
    }

    fun storeCachedDocumentLegalUrlETag(etag: String) {
        val saveDocumentLegalETag = sharedPreferences.edit()
        saveDocumentLegalETag.putString(CACHED_LEGAL_DOCUMENTS_ETAG_PREF, etag)
        saveDocumentLegalETag.apply()
    }

    fun getCachedDocumentLegalUrlETag(): String {
        return sharedPreferences.getString(CACHED_LEGAL_DOCUMENTS_ETAG_PREF, "") ?: ""
    }

    override fun storeAppLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>) {
        val savedAppLegalRequirement = sharedPreferences.edit()
        savedAppLegalRequirement.putStringSet(APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF, legalRequirementIds)
        savedAppLegalRequirement.apply()
    }

    /**
     * The stored set is copied, so callers can change the result without touching the set the
     * preferences hold. It is empty when nothing has been stored.
     */
    override fun getAppLegalRequirementsAcceptedIds(): Set<String> {
        val savedLegalRequirementSet = sharedPreferences.getStringSet(APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF, null) ?: emptySet()
        return HashSet(savedLegalRequirementSet)
    }

    /**
     * Replaces the whole stored set and does not merge with earlier ids.
     */
    override fun storeEventLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>) {
        val savedEventLegalRequirement = sharedPreferences.edit()
        savedEventLegalRequirement.putStringSet(EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF, legalRequirementIds)
        savedEventLegalRequirement.apply()
    }

    override fun getEventLegalRequirementsAcceptedIds(): Set<String> {
        val savedLegalRequirementSet = sharedPreferences.getStringSet(EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF, null) ?: emptySet()
        return HashSet(savedLegalRequirementSet)
    }

    /**
     * Removes the key, so the matching getter then returns an empty set.
     */
    override fun clearEventLegalRequirementsAcceptedIds() {
        val savedEventLegalRequirement = sharedPreferences.edit()
        savedEventLegalRequirement.remove(EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF)
        savedEventLegalRequirement.apply()
    }

    fun storeCachedPdfLegalUrlETag(cachedStoreManager: CachedLegalDocumentsStoreManager, pdfName: String, eTag: String) {
        cachedStoreManager.storeETag(pdfName,eTag)
    }

    fun getCachedPdfLegalUrlETag(cachedStoreManager: CachedLegalDocumentsStoreManager, pdfName: String): String {
        return cachedStoreManager.getETag(pdfName)
    }

    fun getCachedLegalDocumentsUrl(brand: String): String {
        return ApiConfig.baseUrl() + CACHED_LEGAL_DOCUMENTS_SERVICE_URL + brand + "/cache-all"
    }

    fun getEventListLegalDocumentsUrl(brand: String): String {
        return ApiConfig.baseUrl() + CACHED_LEGAL_DOCUMENTS_SERVICE_URL + brand + "/event-list"
    }

    /**
     * The body is read as a string, and any failure is logged and gives an empty list. This
     * includes a null body hitting the non-null assertion.
     */
    fun parseLegalRequirementsResponse(response: Response): ArrayList<LegalRequirement> {
        try {
            val objectMapper = ObjectMapperFactory.write()
            val legalEvent = objectMapper.readValue(response.body!!.string(), LegalRequirements::class.java)
            return ArrayList(legalEvent.legalRequirements)
        } catch (exception: Exception) {
            showErrorLog(exception)
            return ArrayList<LegalRequirement>()
        }
    }

    /**
     * The body may already be consumed or closed by a reader. Calling close again then does
     * nothing.
     */
    fun closeResponse(response: Response) {
        response.body?.close()
    }

    fun showErrorLog(exception: Exception) {
        Logger.error(exception)
    }

    companion object {
        private const val ENCRYPTED_SHARED_PREFERENCES = "legal_encrypted_shared_prefs"
        const val EVENT_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF = "hondaevents_event_legal_requirements_accepted_ids"
        const val APP_LEGAL_DOCUMENTS_ACCEPTED_IDS_PREF = "hondaevents_app_legal_requirements_accepted_ids"
        const val CACHED_LEGAL_DOCUMENTS_ETAG_PREF = "hondaevents_cached_legal_documents_etag"
        const val LEGAL_EVENT_LIST_URL_PREF = "hondaevents_legal_event_list_url"
        const val LEGAL_REQUIREMENTS_SERVICES_URL = "legal/requirements/"
        const val CACHED_LEGAL_DOCUMENTS_SERVICE_URL = "legal/documents/"
        const val PLATFORM_HEADER = "android"
        /**
         * Stored as a PDF's ETag when its 200 response had no etag header. PDFs with this value
         * are skipped on later refreshes.
         */
        const val NO_ETAG = "no_etag"
        const val ANDROID_VERSION_GET_PARAM = "android_version"
    }
}
