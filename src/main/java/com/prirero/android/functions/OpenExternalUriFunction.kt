package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import common.CustomTabArgs

/**
 * Opens the "uri" parameter in a custom tab by navigating the fragment's nav controller to the
 * custom-tab destination.
 */
class OpenExternalUriFunction : PrireRoFunction() {
    override fun execute(fragment: Fragment) {
        // Without a "uri" value nothing happens; a value that is not a String throws
        // ClassCastException.
        parameters?.get(uriParameter)?.let {
            NavHostFragment.findNavController(fragment).navigate(
                    R.id.to_custom_tab,
                    CustomTabArgs.fromUri(it as String),
                    null,
                    null
            )
        }
    }

    companion object {
        const val uriParameter = "uri"
    }
}
