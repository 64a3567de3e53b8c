/*
 * Wraps another BaseFileSystem and forwards every file operation to it, so a subclass starts from
 * the delegate's behavior. The only changes are that directory listings come back sorted and that
 * metadata is rebuilt before being returned. All operations except sink are final, so sink is the
 * only one a subclass can override.
 */
package app

abstract class DelegatingFileSystem(
  private val delegate: BaseFileSystem,
) : BaseFileSystem() {
  // Metadata with a symlink target is rebuilt around that target
  final override fun metadataOrNull(path: Path): FileMetadata? {
    val metadata = delegate.metadataOrNull(path) ?: return null
    val symlinkTarget = metadata.symlinkTarget ?: return metadata
    return metadata.withCopy(symlinkTarget = symlinkTarget)
  }

  final override fun list(dir: Path): List<Path> {
    // Copying into a new mutable list lets the sort run without touching the list the delegate
    // returned; the order is the natural ordering of Path.
    val paths = delegate.list(dir).toMutableList()
    paths.sort()
    return paths
  }

  final override fun source(file: Path): Source = delegate.source(file)

  /**
   * Left open, unlike the other operations, so subclasses can change how files are opened for
   * writing.
   */
  override fun sink(file: Path, mustCreate: Boolean): Sink {
    return delegate.sink(file, mustCreate)
  }

  final override fun appendingSink(file: Path, mustExist: Boolean): Sink {
    return delegate.appendingSink(file, mustExist)
  }

  final override fun createDirectory(dir: Path, mustCreate: Boolean) {
    delegate.createDirectory(dir, mustCreate)
  }

  final override fun openReadOnly(file: Path): RandomAccessSourceBase = delegate.openReadOnly(file)

 final override fun atomicMove(source: Path, target: Path) {
    delegate.atomicMove(source, target)
  }

  final override fun delete(path: Path, mustExist: Boolean) {
    delegate.delete(path, mustExist)
  }

  /**
   * Combines the runtime subclass's simple name with the delegate's own text, for example
   * "MyFs(inner)".
   */
  override fun toString(): String = "${this::class.simpleName}($delegate)"
}
