/*
 * Pairs a set of text intrinsics with the start and end indices they cover.
 */
package o

data class ParagraphIntrinsicInfo(val intrinsics: TextIntrinsics, val startIndex: Int, val endIndex: Int)
