// Stand-in for the obfuscator's string and member-name decoders that BlocksListNavFragment calls
// (decodeString, decodeMemberName, decodeName, decodeSymbol: defined nowhere in the tree, the
// protected build supplies them from hidden code). They decode nothing: every call fails with
// IllegalStateException, as a lookup in the emptied tables would.
package com.prirero.android.fragments

private fun noHiddenStrings(): Nothing = throw IllegalStateException("hidden string tables are empty")

internal fun decodeString(key: Int, chars: CharArray, out: Array<Any?>): Unit = noHiddenStrings()

internal fun decodeString(
    first: CharArray, key: Char, second: CharArray, third: CharArray, offset: Int, out: Array<Any?>
): Unit = noHiddenStrings()

internal fun decodeMemberName(key: Byte, mix: Byte, index: Short): String = noHiddenStrings()

internal fun decodeName(key: Short, index: Int, mix: Byte, out: Array<Any?>): Unit = noHiddenStrings()

internal fun decodeSymbol(key: Short, index: Int, length: Int): String = noHiddenStrings()
