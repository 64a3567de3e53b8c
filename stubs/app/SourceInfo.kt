// Stand-in for the source description whose entries app/UriEntry.kt extends (library type, not
// served).
package app

class SourceInfo {
    abstract class Entry
}
