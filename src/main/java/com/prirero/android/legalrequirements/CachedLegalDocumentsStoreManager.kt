/*
 * Caches legal documents in one encrypted preferences file: HTML document links keyed by their
 * URL, PDF link arrays keyed by branding name, and ETags keyed by file name, all in the same key
 * space. Objects are stored as Jackson JSON strings. Reads parse them back and fall back to an
 * empty result when the key is missing or cannot be parsed, reporting the failure. clear() wipes
 * all three kinds at once.
 */
package com.prirero.android.legalrequirements

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.legalrequirements.data.CachedLegalDocumentLink
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.utils.ObjectMapperFactory
import app.AppDependencies
import common.Logger as ErrorReporter

class CachedLegalDocumentsStoreManager(
    private val sharedPreferences: SharedPreferences = AppDependencies.encryptedPreferences(
        CACHED_LEGAL_DOCUMENT_NAME,
    ),
) {
    fun storeHtmlDocument(cachedLegalDocumentLink: CachedLegalDocumentLink) {
        sharedPreferences.edit {
            putString(
                cachedLegalDocumentLink.url,
                ObjectMapperFactory.getObjectMapper()
                    .writeValueAsString(cachedLegalDocumentLink),
            )
        }
    }

    fun getHtmlDocument(url: String): CachedLegalDocumentLink {
        return try {
            val cachedString = sharedPreferences.getString(url, null)
            val cachedDocument = cachedString?.run {
                ObjectMapperFactory.getObjectMapper()
                    .readValue(this, object : TypeReference<CachedLegalDocumentLink>() {})
            }
            // A missing key yields a default-constructed link, so this method does not return
            // null.
            cachedDocument ?: CachedLegalDocumentLink()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return CachedLegalDocumentLink()
        }
    }

    fun storePdfLinks(
        brandingName: String, cachedLegalPdfLinks: Array<CachedLegalPdfLink>,
    ) {
        sharedPreferences.edit {
            putString(
                brandingName,
                ObjectMapperFactory.getObjectMapper()
                    .writeValueAsString(cachedLegalPdfLinks),
            )
        }
    }

    fun getPdfLinks(brandingName: String): Array<CachedLegalPdfLink> {
        return try {
            val cachedString = sharedPreferences.getString(brandingName, null)
            val cachedDocuments = cachedString?.run {
                ObjectMapperFactory.getObjectMapper()
                    .readValue(this, object : TypeReference<Array<CachedLegalPdfLink>>() {})
            }
            // A branding with nothing stored yields an empty array.
            cachedDocuments ?: arrayOf()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return arrayOf()
        }
    }

    fun storeETag(fileName: String, eTag: String) {
        sharedPreferences.edit {
            putString(fileName, eTag)
        }
    }

    fun getETag(fileName: String): String {
        // Because a default is supplied, a missing ETag comes back as the empty default and the
        // non-null assertion holds.
        return sharedPreferences.getString(fileName, "")!!
    }

    fun clear() {
        // Removes every cached document, PDF list and ETag together, since they share this one
        // preferences file.
        sharedPreferences.edit {
            clear()
        }
    }

    companion object {
        private const val CACHED_LEGAL_DOCUMENT_NAME = "CachedLegalDocuments"
    }
}
