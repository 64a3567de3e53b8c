package o

import java.io.EOFException

/** Lowercase hexadecimal digits as UTF-8 bytes. */
val hexDigits: ByteArray = "0123456789abcdef".toByteArray()

/**  Returns true if the bytes starting at `segmentPos` in this segment, following the segment chain, equal `bytes[bytesOffset..bytesLimit)`. */
fun BufferSegment.rangeEquals(
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int
): Boolean {
    var segment = this
    var segmentPos = segmentPos
    var segmentData = segment.data
    var segmentLimit = segment.limit
    var i = bytesOffset
    while (i < bytesLimit) {
        // When a segment runs out, reading moves to the next one. The chain must hold at least
        // bytesLimit - bytesOffset bytes from segmentPos, or next!! throws.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }
    return true
}

/**  Reads a line ending in '\n' or '\r\n' from this buffer, excluding the line ending. */
@Throws(EOFException::class)
fun SegmentedBuffer.readUtf8Line(newline: Long): String {
    return when {
        // newline is the index of '\n', and byte 13 is '\r'. The newline > 0 test keeps index 0
        // from reading at -1.
        newline > 0 && getByte(newline - 1) == 13.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(newline - 1, Charsets.UTF_8)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(newline, Charsets.UTF_8)
            skip(1L)
            result
        }
    }
}

/**
 * Follows the trie of [options] over the bytes of this buffer. Returns the index of the deepest
 * option found, -1 if there is none, or -2 if [selectTruncated] is set and the buffer runs out
 * before the trie does.
 */
fun SegmentedBuffer.selectPrefix(options: PrefixTrie, selectTruncated: Boolean = false): Int {
    // An empty buffer has no bytes to match: it counts as truncated, or as no match.
    val first = this.head ?: return if (selectTruncated) -2 else -1

    var segment: BufferSegment? = first
    var data = first.data
    var pos = first.pos
    var limit = first.limit
    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1

    walk@ while (true) {
        // Each node starts with its type and the option index that ends at this node (or -1).
        val nodeType = trie[triePos++]
        val nodeIndex = trie[triePos++]
        if (nodeIndex != -1) prefixIndex = nodeIndex
        // A null segment means every byte has been consumed. The current node's option index is
        // still recorded first.
        if (segment == null) break@walk

        var nextStep: Int
        var nextPos: Int
        if (nodeType < 0) {
            // A negative type means a run of -nodeType bytes that must all match.
            var scanPos = triePos
            while (true) {
                nextPos = pos + 1
                // Masking turns the signed byte into 0..255, the range the trie stores.
                val byte = data[pos].toInt() and 0xff
                if (byte != trie[scanPos++]) return prefixIndex
                // A run occupies -nodeType entries after triePos. For example, nodeType -3 with
                // triePos 10 completes at scanPos 13.
                val scanComplete = scanPos == triePos - nodeType
                if (nextPos == limit) {
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    // Segments form a ring, so returning to first means the buffer is exhausted. A
                    // partly matched run then counts as truncated.
                    if (segment === first) {
                        if (!scanComplete) break@walk
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[scanPos]
                    break
                }
                pos = nextPos
                continue
            }
        } else {
            // A non-negative type is the number of single-byte choices at this node.
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            var choicePos = triePos
            while (true) {
                // nodeType choice bytes are followed by nodeType steps, so a step sits nodeType
                // entries after its byte.
                if (choicePos == triePos + nodeType) return prefixIndex
                if (byte == trie[choicePos]) {
                    nextStep = trie[choicePos + nodeType]
                    if (nextPos == limit) {
                        segment = segment.next!!
                        nextPos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === first) {
                            segment = null
                        }
                    }
                    break
                }
                choicePos++
            }
        }

        // Non-negative steps are a matched option; negative ones point at the next node.
        if (nextStep >= 0) return nextStep
        // A negative step -n points at the node starting at trie index n.
        triePos = -nextStep
        pos = nextPos
    }

    // The buffer ran out while the trie still had nodes to follow.
    if (selectTruncated) return -2
    return prefixIndex
}

/** Attaches a cursor to this buffer with write access; the cursor must not belong to a buffer yet. */
fun SegmentedBuffer.attachCursor(cursor: SegmentedBuffer.Cursor): SegmentedBuffer.Cursor {
    val attached = resolveDefaultCursor(cursor)
    // check throws IllegalStateException if the cursor already has a buffer.
    check(attached.buffer == null) { "already attached to a buffer" }
    attached.buffer = this
    attached.readWrite = true
    return attached
}
