/*
 * Holds four encrypted preference files, opened by name through AppDependencies. The shown writes
 * go to the retry file, keyed by event, and to the delete-failed file, keyed by the caller's key.
 * Both use apply, so the disk write happens asynchronously and failures are not reported back.
 */
package o

import android.content.SharedPreferences
import app.AppDependencies
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prirero.android.domain.data.model.PrireRoEvent

class PushTokenPreferences private constructor(public val pushPrefs: SharedPreferences,
                        public val retryPrefs: SharedPreferences,
                        public val deletePrefs: SharedPreferences,
                        public var appVersionPrefs: SharedPreferences) {

    constructor(b: Byte): this (
        pushPrefs = AppDependencies.encryptedPreferences("push_token_preferences"),
        retryPrefs = AppDependencies.encryptedPreferences("push_token_retry_preferences"),
        deletePrefs = AppDependencies.encryptedPreferences("push_token_delete_failed_preferences"),
        appVersionPrefs = AppDependencies.encryptedPreferences("app_version_preferences"))

    constructor(): this(b = 0.toByte())

    fun saveEvent(event: PrireRoEvent) {
        val key: String = buildKey(event)
        // Saving the same event again while the suffix is unchanged overwrites the same key
        // instead of adding an entry.
        retryPrefs.edit().putString(key, event.eid).apply()
    }

    fun storeDeleteFailed(key: String, token: String) {
        deletePrefs.edit().putString(key, token).apply()
    }

    /**
     * Returns every delete-failed entry, or null if reading the encrypted file throws, so callers
     * must treat null as unreadable rather than empty.
     */
    fun readAll(): Map<String, *>? {

        return try {
            deletePrefs.all
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun buildKey(event: PrireRoEvent): String {
            // Joins the parts with no separator: for example, eid "a", pid "b" and suffix "c" give
            // "abc".
            return StringBuilder().append(event.eid).append(event.pid)
                .append(KeySuffix.current()).toString()
        }
    }

    class PagerBinding private constructor() {
        private lateinit var pager: ViewPager2
        private lateinit var enterTransition: ViewPager2.PageTransformer
        private lateinit var recyclerView: RecyclerView

        constructor(pager: ViewPager2, transition: ViewPager2.PageTransformer, recyclerView: RecyclerView)
                : this() {
            this.pager = pager
            this.enterTransition = transition
            this.recyclerView = recyclerView
        }
    }
}
