package com.prirero.android.models.pdf

/** The kinds of annotation the server keeps for a document, with the type string it uses. */
enum class PdfAnnotationType(val stringValue: String) {
    HIGHLIGHT("highlight"),
    TEXT("text")
}
