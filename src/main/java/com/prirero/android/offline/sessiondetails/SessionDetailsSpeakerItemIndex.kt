/*
 * Returns the transform's result for the speaker name stored at the given list index.
 */
package com.prirero.android.offline.sessiondetails

class SessionDetailsSpeakerItemIndex(private val transform: (Any?) -> Any?, private val items: List<String>) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = transform.invoke(items.get(index))
}
