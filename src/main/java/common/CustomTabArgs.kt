package common

import android.net.Uri
import android.os.Bundle
import com.prirero.android.utils.fragments.ChromeCustomTabsNavigator

/** The arguments of the `to_custom_tab` action: the address the Custom Tab opens. */
object CustomTabArgs {
    @JvmStatic
    fun fromUri(uri: String): Bundle = Bundle().apply {
        putParcelable(ChromeCustomTabsNavigator.URI_KEY, Uri.parse(uri))
    }
}
