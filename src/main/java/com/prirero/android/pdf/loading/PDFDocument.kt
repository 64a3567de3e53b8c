package com.prirero.android.pdf.loading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so instances can be passed in bundles; cacheable defaults to true. suffix, when set,
 * is appended to the downloaded file's name (see PdfDownloadViewModel.fileName).
 */
@Parcelize
data class PDFDocument(
    val id: String,
    val url: String,
    val name: String,
    val cacheable: Boolean = true,
    val suffix: String? = null,
) : Parcelable
