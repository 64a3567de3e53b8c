/*
 * A producer that always returns the one Fragment it was built with.
 */
package com.prirero.android.offline.sessiondetails

import androidx.fragment.app.Fragment

class SessionDetailsOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
