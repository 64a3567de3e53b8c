// Stand-in for the drag callback that o/GestureHolder.kt holds (library type, not served).
package o

interface DragCallback
