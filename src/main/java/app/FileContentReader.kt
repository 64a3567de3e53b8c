package app

/** Reads the app's bundled file content once, at the start of AppDependencies.initialize. */
interface FileContentReader {
    fun load()
}
