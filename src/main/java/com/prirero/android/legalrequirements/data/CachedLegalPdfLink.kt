package com.prirero.android.legalrequirements.data

/** The legal PDF of one language. */
data class CachedLegalPdfLink(val language: String = "", val pdfUrl: String = "")
