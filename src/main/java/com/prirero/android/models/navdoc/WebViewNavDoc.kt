/*
 * Holds the web view settings of a navigation document, read from JSON by Jackson, with each key
 * bound to a constructor parameter. A key absent from the JSON takes its parameter default. Four
 * computed flags report whether each appear or disappear script is present.
 */
package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the nullable script fields, the notification template defaults to an empty string, so it
 * is never null.
 */
data class WebViewNavDoc(@JsonProperty("webview_redirect_allowed") val webviewRedirectAllowed: Boolean = false,
                         @JsonProperty("live_stream_id") val liveStreamId: String? = null,
                         @JsonProperty("onloadjs") val onLoadJs: String? = null,
                         @JsonProperty("willappearjs") val willAppearJs: String? = null,
                         @JsonProperty("willdisappearjs") val willDisappearJs: String? = null,
                         @JsonProperty("didappearjs") val didAppearJs: String? = null,
                         @JsonProperty("diddisappearjs") val didDisappearJs: String? = null,
                         @JsonProperty("video_breakout_id") val videoBreakoutId: String? = null,
                         @JsonProperty("page_params") val pageParams: Map<String, Any> = emptyMap(),
                         @JsonProperty("onpostnotificationjs") val onNotificationJsTemplate: String = ""
) : HttpNavDoc() {

    /**
     * Only null counts as absent, so an empty script string still makes this true.
     */
    val willAppear: Boolean
        get() = willAppearJs != null
    val willDisappear: Boolean
        get() = willDisappearJs != null

    val didAppear: Boolean
        get() = didAppearJs != null

    val didDisappear: Boolean
        get() = didDisappearJs != null

    companion object {
        /**
         * A const in the companion compiles to a private static field on the class, the form Java
         * serialization reads as the version id.
         */
        private const val serialVersionUID = -7182185940273921571L
    }
}
