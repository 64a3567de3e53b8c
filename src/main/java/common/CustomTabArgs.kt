package common

import android.net.Uri
import android.os.Bundle
import com.prirero.android.utils.fragments.ChromeCustomTabsNavigator

/** The arguments of the Custom Tab destination (to_custom_tab): the page to open. */
object CustomTabArgs {

    @JvmStatic
    fun toBundle(url: String): Bundle = Bundle().apply {
        putParcelable(ChromeCustomTabsNavigator.URI_KEY, Uri.parse(url))
    }

    @JvmStatic
    fun fromUri(uri: String): Bundle = toBundle(uri)
}
