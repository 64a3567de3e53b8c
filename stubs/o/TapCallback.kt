// Stand-in for the tap callback that o/GestureHolder.kt holds (library type, not served).
package o

interface TapCallback
