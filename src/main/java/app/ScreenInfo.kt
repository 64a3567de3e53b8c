package app

import android.content.res.Configuration
import android.content.res.Resources

/**
 * What kind of screen the device has.
 */
class ScreenInfo private constructor() {

    /** A large or extra-large screen (a tablet). */
    fun isLargeScreen(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    companion object {
        val instance = ScreenInfo()
    }
}
