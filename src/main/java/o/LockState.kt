package o

import app.App
import com.prirero.android.lock.data.LockProperties
import com.prirero.android.utils.ObjectMapperFactory

/**
 * Whether the app lock is on (assets app_lock.json, "enabled"). While it is, the event lock's
 * change-code dialog only tells so.
 */
class LockState private constructor(private val properties: LockProperties?) {

    fun isActive(): Boolean = properties?.isLockEnabled == true

    companion object {
        @JvmStatic
        fun read(): LockState = LockState(
            try {
                App.appContext().assets.open("app_lock.json").use {
                    ObjectMapperFactory.getObjectMapper().readValue(it, LockProperties::class.java)
                }
            } catch (e: Exception) {
                null
            }
        )
    }
}
