package com.prirero.android.legalrequirements.data

/** One translation (language code → HTML) of a cached legal document. */
data class CachedLegalDocumentData(val language: String = "", val htmlContent: String = "")
