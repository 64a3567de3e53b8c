package common

/**
 * The diagnostics' DS URL override: the server base URL the app's clients are built with (the
 * `prirero.baseUrl` setting), read by clients built after it in this process (it is not stored). An empty URL drops the override.
 */
object ServerUrlOverride {
    fun reset(url: String) {
        if (url.isEmpty()) System.clearProperty("prirero.baseUrl") else System.setProperty("prirero.baseUrl", url)
    }
}
