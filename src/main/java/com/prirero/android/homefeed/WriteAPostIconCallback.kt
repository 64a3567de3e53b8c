package com.prirero.android.homefeed

import androidx.compose.runtime.MutableState
import common.AppServices
import common.ImageUrls
import common.PhotoIconInfo
import common.RequestLifecycle

/**
 * Replaces the icon URL held in state with the no-photo fallback when the icon has not loaded.
 */
class WriteAPostIconCallback(
    private val icon: PhotoIconInfo,
    private val state: MutableState<String>,
) : RequestLifecycle.Callback {
    override fun onStart(service: RequestLifecycle) {
        // Not needed
    }

    override fun load() {
        // Falls back to the no-photo icon unless the icon is loaded or the fallback is already set
        if (!icon.isLoaded && !state.value.contains("icon.nophoto/file.png")) {
            // The contains check above only skips this write if the built URL still includes the
            // raw fallback path.
            state.value = ImageUrls.create(
                "icon.nophoto/file.png",
                AppServices.imageConfig(),
                false,
            )
        }
    }

    override fun onCancel(service: RequestLifecycle) {
        // Not needed
    }
}
