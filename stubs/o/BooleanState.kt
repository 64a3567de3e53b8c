// BooleanState is the name the library copies give Compose's MutableState (one name for one real
// class throughout): an alias, no code of its own.
package o

typealias BooleanState<T> = androidx.compose.runtime.MutableState<T>
