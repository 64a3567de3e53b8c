/*
 * Carries a nullable file path as a LaunchedFragmentInfo entry.
 */
package o

class FilePathHolder(val filePath: String?) : LaunchedFragmentInfo.Entry()
