package common

import com.prirero.android.models.navdoc.NavDoc

/** Something showing a nav document, whose screen view can be timed as a NavEvent. */
interface NavDocHolder {
    fun navDoc(): NavDoc?
}
