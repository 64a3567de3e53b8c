/*
 * Builds the post icon's image URL from the icon URL and the app-wide image config.
 */
package com.prirero.android.homefeed

import common.AppServices
import common.ImageUrls
import common.PhotoIconInfo

class WriteAPostIconUrl(
    private val icon: PhotoIconInfo,
) : () -> String {
    override fun invoke(): String {
        return ImageUrls.create(icon.url, AppServices.imageConfig(), false)
    }
}
