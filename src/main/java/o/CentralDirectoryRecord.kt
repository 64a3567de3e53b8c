/*
 * Immutable values: a central directory's entry count, its offset and its comment byte count.
 */
package o

internal class CentralDirectoryRecord(
    val entryCount: Long,
    val centralDirectoryOffset: Long,
    val commentByteCount: Int
)
