// Stand-in for the base of common/DefaultVariant.kt (library type, not served); DefaultVariant uses none of its members.
package common

abstract class Variant
