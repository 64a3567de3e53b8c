package o

import app.App
import common.ApiConfig

/** The address of this brand's activation (login) config in the given language. */
fun buildActivationUrl(language: String): String =
    "${ApiConfig.baseUrl()}activation/${App.instance.branding()}?language=$language"
