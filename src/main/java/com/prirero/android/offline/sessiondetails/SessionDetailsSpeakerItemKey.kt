package com.prirero.android.offline.sessiondetails

// Gives every item the same (absent) content type.
class SessionDetailsSpeakerItemKey : Function1<Any?, Any?> {
  /**
   * Ignores its argument, so null comes back even for non-null items.
   */
  override fun invoke(item: Any?): Any? = null

  companion object {
    @JvmField
    val INSTANCE = SessionDetailsSpeakerItemKey()
  }
}
