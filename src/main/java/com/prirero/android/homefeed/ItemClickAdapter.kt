/*
 * Looks up items[index] and returns what click gives for it; an index outside items throws.
 */
package com.prirero.android.homefeed

class ItemClickAdapter(
    private val click: (Any?) -> Any?,
    private val items: MutableList<Any>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return click(items[index])
    }

}
