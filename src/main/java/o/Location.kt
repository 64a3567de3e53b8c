/*
 * Immutable value describing one location with title, subtitle, selection state and capacity.
 */
package o

data class Location(
    val id: String,
    val title: String,
    val subtitle: String,
    val isSelected: Boolean,
    val capacity: Int
)
