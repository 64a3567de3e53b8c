package o

import app.App

/** The brand and deep-link scheme a mail request's token carries: this build's own. */
open class BrandingProvider {
    open fun getBranding(): String = App.instance.branding()

    open fun getScheme(): String = App.instance.scheme()

    companion object {
        @JvmField
        val INSTANCE = BrandingProvider()
    }
}
