package com.prirero.android.models.enums

import android.net.Uri

/** The scheme of a document url; UNDEFINED when the url names none. */
enum class UriScheme(val scheme: String?) {
    HTTP("http"),
    HTTPS("https"),
    FILE("file"),
    CONTENT("content"),
    UNDEFINED(null);

    companion object {
        @JvmStatic
        fun fromUriString(uri: String?): UriScheme {
            val scheme = uri?.let { Uri.parse(it).scheme?.lowercase() } ?: return UNDEFINED
            return entries.firstOrNull { it.scheme == scheme } ?: UNDEFINED
        }
    }
}
