/*
 * Feeds every vertical pre-scroll delta into a shared float state. All four callbacks return zero,
 * so nested children still get the full scroll and fling.
 */
package com.prirero.android.homefeed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Moves the stored offset with the scroll, kept between -limit and 0, without consuming anything
class CollapsingOffsetConnection internal constructor(
    private val state: MutableState<Float>,
    private val limit: Float
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Requires limit >= 0, since coerceIn throws when -limit exceeds 0. With limit 56 and
        // state -10, a delta of -30 gives -40, a further -30 stops at -56, and +20 from there
        // gives -36.
        state.value = (state.value + available.y).coerceIn(-limit, 0f)
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(Velocity.Zero.x, Velocity.Zero.y)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity(Velocity.Zero.x, Velocity.Zero.y)
    }

}
