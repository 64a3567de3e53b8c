/*
 * Supplies one lazily found instance for the whole process, using double-checked locking: get
 * reads the volatile cache without locking and falls back to the synchronized lookup only on a
 * miss.
 */
package o

import android.content.Context

object SharedInstanceProvider {
    private var holder: markFragmentsCreated? = null
    @Volatile
    private var cachedActivity: `lambda$init$0$androidx_fragment_app_FragmentActivity`? = null

    @JvmStatic
    fun get(context: Context) = cachedActivity ?: findActivity(context)

    @Synchronized
    private fun findActivity(context: Context): `lambda$init$0$androidx_fragment_app_FragmentActivity` {
        // The cache is checked again inside the lock, so threads that raced past the first check
        // reuse the value the first thread stored.
        return cachedActivity ?: run {
            val host = holder
            // Prefer the holder, then the application context, and build a new one otherwise
            val fragmentActivity = host?.AudioAttributesCompatParcelizer()
                ?: when (val source = context.applicationContext) {
                    is markFragmentsCreated -> source.AudioAttributesCompatParcelizer()
                    else -> `lambda$init$0$androidx_fragment_app_FragmentActivity`.IconCompatParcelizer(context)
                        .RemoteActionCompatParcelizer()
                }

            // The holder is consumed on the first lookup; later calls return only the cached
            // result.
            holder = null
            cachedActivity = fragmentActivity
            fragmentActivity
        }
    }
}
