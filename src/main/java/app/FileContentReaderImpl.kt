package app

/** Nothing is bundled to preload: load() does nothing. */
class FileContentReaderImpl : FileContentReader {
    override fun load() {
    }
}
