package app

/** Nothing is bundled to preload: load() only records that it ran. */
class FileContentReaderImpl : FileContentReader {
    var loaded = false
        private set

    override fun load() {
        loaded = true
    }
}
