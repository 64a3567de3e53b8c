/*
 * Pairs a url with start and end Ints; equality compares all three.
 */
package o

internal data class LinkInfo(val url: String, val start: Int, val end: Int)
