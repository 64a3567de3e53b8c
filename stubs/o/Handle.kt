// Stand-in for the handle that o/HandleListener.kt attaches to (library type, not served).
package o

interface Handle
