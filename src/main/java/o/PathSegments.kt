package o

import java.io.File
import okio.ByteString

/**
 * A path held as bytes and split into segments on '/' and '\\'. It may start with a volume letter followed by a
 * colon.
 */
class PathSegments(
    @JvmField val bytes: ByteString
) : Comparable<PathSegments> {

    /**
     * Returns the leading part of this path up to its root length, or `null` if the path has no root.
     */
    fun parent(): PathSegments? {
        // A root length of -1 means the path has no root, so there is nothing to return.
        val resultSegments = PathUtils.rootLength(this).let {
            if (it == -1) return null else bytes.read(0, it)
        }
        return PathSegments(resultSegments)
    }

    /** Returns this path as a list of `ByteString` segments after the root. */
    fun segments(): List<ByteString> {
        val result = mutableListOf<ByteString>()

        val volumeLetterLength = PathUtils.rootLength(this)
        // Without a root, splitting starts at byte 0. One backslash right after the root is
        // skipped so that it does not yield an empty first segment. A '/' there is not skipped.
        val start = volumeLetterLength.let {
            when {
                it == -1 -> 0
                it < bytes.RemoteActionCompatParcelizer() &&
                        bytes.AudioAttributesCompatParcelizer(it).toInt() == '\\'.code -> it + 1
                else -> it
            }
        }

        val size = bytes.RemoteActionCompatParcelizer()
        var i = start
        var segmentStart = i
        // Each '/' or '\\' closes the segment before it. Two separators in a row close an empty
        // one.
        while (i < size) {
            if (bytes.AudioAttributesCompatParcelizer(i) == '/'.code.toByte() ||
                bytes.AudioAttributesCompatParcelizer(i) == '\\'.code.toByte()
            ) {
                result.add(bytes.read(segmentStart, i))
                segmentStart = i + 1
            }
            i++
        }

        // A trailing separator adds no empty final segment.
        if (segmentStart < bytes.RemoteActionCompatParcelizer()) {
            result.add(bytes.read(segmentStart, bytes.RemoteActionCompatParcelizer()))
        }

        return result
    }

    /** The volume letter if this path has no slash and starts with a letter followed by a colon, else null. */
    fun volumeLetter(): Char? {
        // Any match of PathUtils.slash() rules out a volume letter, as does a second byte other
        // than ':'. For example, "C:" gives 'C'.
        if (ByteString.read(bytes, PathUtils.slash(), null) != -1 ||
            this.bytes.RemoteActionCompatParcelizer() < 2 ||
            this.bytes.AudioAttributesCompatParcelizer(1).toInt() != ':'.code
        ) {
            return null
        }
        val volumeLetter = this.bytes.AudioAttributesCompatParcelizer(0).toChar()
        if (volumeLetter in 'a'..'z' || volumeLetter in 'A'..'Z') return volumeLetter
        return null
    }

    /** The last segment of this path as text; empty for a bare volume letter and colon. */
    fun name(): String {
        return PathUtils.lastSlashIndex(this).let { lastSlashIndex ->
            when {
                // The text after the last separator, so "a/b/c" gives "c".
                lastSlashIndex != -1 -> ByteString.IconCompatParcelizer(bytes, lastSlashIndex + 1, 0, 2, null)
                volumeLetter() != null && bytes.RemoteActionCompatParcelizer() == 2 ->
                    ByteString.AudioAttributesCompatParcelizer
                else -> bytes
            }
        }.`MediaBrowserCompat$ItemReceiver`()
    }

    /**
     * Returns this path cut before its last separator, or `null` when nothing can be cut off.
     */
    fun normalized(): PathSegments? {
        return when {
            // These paths give null: ".", a lone separator, and paths that end in "..".
            bytes == PathUtils.dot() ||
                    bytes == PathUtils.slash() ||
                    bytes == PathUtils.backslash() ||
                    PathUtils.endsWithDotDot(this) -> return null
            // A volume letter with its separator at index 2 keeps the first three bytes. A path of
            // exactly three bytes has nothing to cut and gives null.
            PathUtils.lastSlashIndex(this) == 2 && volumeLetter() != null ->
                if (bytes.RemoteActionCompatParcelizer() != 3) {
                    PathSegments(ByteString.IconCompatParcelizer(bytes, 0, 3, 1, null))
                } else {
                    null
                }
            // A separator at index 1 on a path that starts with a backslash gives null.
            PathUtils.lastSlashIndex(this) == 1 && bytes.RemoteActionCompatParcelizer(
                0,
                PathUtils.backslash(),
                PathUtils.backslash().RemoteActionCompatParcelizer()
            ) ->
                return null
            // A volume letter with no separator keeps its first two bytes, so "C:x" gives "C:". A
            // bare "C:" gives null.
            PathUtils.lastSlashIndex(this) == -1 && volumeLetter() != null ->
                if (bytes.RemoteActionCompatParcelizer() != 2) {
                    PathSegments(ByteString.IconCompatParcelizer(bytes, 0, 2, 1, null))
                } else {
                    null
                }
            else -> {
                val lastSlashIndex = PathUtils.lastSlashIndex(this)
                when (lastSlashIndex) {
                    -1 -> PathSegments(PathUtils.dot())
                    0 -> PathSegments(ByteString.IconCompatParcelizer(bytes, 0, 1, 1, null))
                    else -> PathSegments(ByteString.IconCompatParcelizer(bytes, 0, lastSlashIndex, 1, null))
                }
            }
        }
    }

    /** Resolves `child` against this path. */
    fun resolve(child: String): PathSegments = PathBuffer().writeString(child, 0, child.length).let {
        PathUtils.resolve(
            this,
            PathUtils.bufferToPath(it, false),
            false
        )
    }

    /**
     * Orders paths by their bytes, matching equals and hashCode.
     */
    override fun compareTo(other: PathSegments) = bytes.read(other.bytes)

    override fun equals(other: Any?): Boolean = other is PathSegments && other.bytes == this.bytes

    override fun hashCode(): Int = bytes.hashCode()

    override fun toString() = bytes.`MediaBrowserCompat$ItemReceiver`()

    companion object {
        @JvmField
        val separator: String = File.separator

        fun fromFile(file: File): PathSegments {
            return PathUtils.stringToPath(file.toString(), false)
        }
    }
}
