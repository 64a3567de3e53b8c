/*
 * A no-argument callback that asks the fragment's NavController to navigate up one level when
 * invoked.
 */
package com.prirero.android.offline.sessiondetails

import androidx.navigation.fragment.findNavController

internal class SessionDetailsNavigateUp(
    private val fragment: SessionDetailsFragment,
) : () -> Unit {

    override operator fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
