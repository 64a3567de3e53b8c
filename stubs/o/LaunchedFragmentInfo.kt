// Stand-in for the description whose entries o/FilePathHolder.kt extends (library type, not
// served).
package o

class LaunchedFragmentInfo {
    abstract class Entry
}
