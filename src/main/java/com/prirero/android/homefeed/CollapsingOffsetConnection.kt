package com.prirero.android.homefeed

import o.`ColorsKt$LocalColors$1`
import o.`FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1`
import o.`RowKt$DefaultRowMeasurePolicy$1`
import o.`TextController$coreModifiers$1`

// Moves the stored offset with the scroll, kept between -limit and 0, without consuming anything
class CollapsingOffsetConnection internal constructor(
    private val state: `RowKt$DefaultRowMeasurePolicy$1`<Float>,
    private val limit: Float
) : `ColorsKt$LocalColors$1` {

    /**
     * Adds the delta taken from available to the offset and clamps it. With limit 100 and offset
     * -90, a delta of -30 gives -100 and a delta of 200 gives 0. A negative limit makes coerceIn
     * throw.
     */
    override fun IconCompatParcelizer(available: Long, source: Int): Long {
        state.IconCompatParcelizer((state.IconCompatParcelizer() + `TextController$coreModifiers$1`.AudioAttributesImplApi26Parcelizer(available)).coerceIn(-limit, 0f))
        return `TextController$coreModifiers$1`.RemoteActionCompatParcelizer()
    }

    /**
     * After the children scroll, the offset is left as it is.
     */
    override fun RemoteActionCompatParcelizer(consumed: Long, available: Long, source: Int): Long {
        return `TextController$coreModifiers$1`.RemoteActionCompatParcelizer()
    }

    /**
     * Neither fling phase touches the offset.
     */
    override suspend fun IconCompatParcelizer(available: Long): `FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1` {
        return `FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1`(`FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1`.IconCompatParcelizer())
    }

    override suspend fun AudioAttributesCompatParcelizer(consumed: Long, available: Long): `FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1` {
        return `FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1`(`FocusChangedModifierKt$onFocusChanged$$inlined$debugInspectorInfo$1`.IconCompatParcelizer())
    }

}
