package com.prirero.android.legalrequirements.data

/** A legal document URL with its cached translations. */
data class CachedLegalDocumentLink(val url: String = "", val htmlData: List<CachedLegalDocumentData> = emptyList())
