/*
 * A closed set of two singleton cases, Local and Remote.
 */
package o

sealed class SchemaType {
    object Local : SchemaType()

    object Remote : SchemaType()
}
