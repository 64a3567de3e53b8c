package o

/** The app's configuration, one instance (its members come with their callers). */
class AppConfig private constructor() {
    companion object {
        @JvmStatic
        val instance = AppConfig()
    }
}
