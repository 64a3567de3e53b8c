package o

import app.AppDependencies
import java.util.UUID

/**
 * The app installation as an analytics client: its id is made on first use and kept in the
 * preferences, so it stays the same across starts.
 */
class ClientManager private constructor() {

    fun client(): ClientManager = this

    fun clientId(): String {
        val preferences = AppDependencies.preferences(PREFS_NAME)
        return preferences.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_CLIENT_ID, it).apply() }
    }

    companion object {
        private const val PREFS_NAME = "analytics_client"
        private const val KEY_CLIENT_ID = "client_id"

        @JvmStatic
        val instance = ClientManager()
    }
}
