/*
 * Single shared Variant instance that adds no members of its own.
 */
package common

internal object DefaultVariant : Variant()
