package app

import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.analytics.events.NavEvent
import common.NavDocHolder
import java.util.concurrent.atomic.AtomicBoolean

open class NavDocContext<T : NavDoc>(holder: ArgumentsHolder) : BaseNavContext(), NavDocHolder {

    @JvmField
    val pending = AtomicBoolean(false)

    /**
     * The unchecked cast defers any type mismatch until navDoc is read as T.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var navDoc: T? = holder.arguments["nav_doc"] as T?

    @JvmField
    var isHome: Boolean = holder.arguments["is_home"] as Boolean? ?: false

    /**
     * Throws NullPointerException when "nav_doc" was absent or navDoc has since been set to null.
     */
    fun requireNavDoc(): T = navDoc!!

    override fun navDoc(): NavDoc? = navDoc

    init {
        NavEvent(this)
    }
}
