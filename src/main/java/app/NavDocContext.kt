/*
 * ViewModel that restores a typed NavDoc and a home flag from SavedStateHandle keys "nav_doc" and
 * "is_home". It exposes the NavDoc through NavDocHolder and creates a NavEvent for itself on
 * construction.
 */
package app

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.analytics.events.NavEvent
import common.NavDocHolder
import java.util.concurrent.atomic.AtomicBoolean

open class NavDocContext<T : NavDoc>(holder: SavedStateHandle) : ViewModel(), NavDocHolder {

    @JvmField
    val pending = AtomicBoolean(false)

    /**
     * The cast to T is unchecked, so a stored value of another type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var navDoc: T? = holder.get<Any>("nav_doc") as T?

    @JvmField
    var isHome: Boolean = holder.get<Boolean>("is_home") ?: false

    /**
     * Throws NullPointerException when no NavDoc was stored or set.
     */
    fun requireNavDoc(): T = navDoc!!

    override fun navDoc(): NavDoc? = navDoc

    init {
        NavEvent(this)
    }
}
