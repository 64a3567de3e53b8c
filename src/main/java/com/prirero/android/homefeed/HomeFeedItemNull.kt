/*
 * Maps every input, null or not, to null and ignores the argument.
 */
package com.prirero.android.homefeed

object HomeFeedItemNull : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = null
}
