/*
 * Passes items[index] to select and returns its result; an index outside items throws.
 */
package com.prirero.android.homefeed

class ItemSelectAdapter(
    private val select: (Any?) -> Any?,
    private val items: MutableList<Any>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return select(items[index])
    }

}
