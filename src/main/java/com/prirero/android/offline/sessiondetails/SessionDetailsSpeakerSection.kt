/*
 * Adds the speaker names as one block of lazy list items. It passes the name count, a null in the
 * key position, and a content-type lookup that yields null for every name. The per-item row
 * content is wrapped in a composable lambda holder before being handed to the scope.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.Unit
import o.`BorderKt$border$2$1`
import o.`LazySaveableStateHolder$Companion$saver$2`
import o.`LazySaveableStateHolder$SaveableStateProvider$2`

internal class SessionDetailsSpeakerSection(
    private val speakers: List<String>,
    private val textColor: Long
) : Function1<`BorderKt$border$2$1`, Unit> {
  override fun invoke(scope: `BorderKt$border$2$1`) {
    val contentType = SessionDetailsSpeakerItemKey.INSTANCE
    val size = speakers.size
    val contentTypeByIndex = SessionDetailsSpeakerItemIndex(contentType, speakers)
    val itemContent = SessionDetailsSpeakerItemContent(speakers, textColor)
    val composable = `LazySaveableStateHolder$SaveableStateProvider$2`(-632812321, true)
    // The item content must be attached to the holder before the holder goes to the scope, since
    // the scope calls it for each index.
    composable.write(itemContent)
    scope.AudioAttributesCompatParcelizer(
        size,
        null,
        contentTypeByIndex,
        (composable as `LazySaveableStateHolder$Companion$saver$2`) as Function4<*, *, *, *>)
  }
}
