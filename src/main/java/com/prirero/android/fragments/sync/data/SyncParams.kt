package com.prirero.android.fragments.sync.data

import java.io.Serializable

/**
 * How the sync screen was reached: from the event list (a failed sync then returns there instead
 * of to the landing page) and whether the code comes from an invitation. Built by chaining, e.g.
 * `SyncParams.openedFromEventList(false).isAnInvitation(false)`.
 */
data class SyncParams(
        val isOpenedFromEventList: Boolean = false,
        val isInvitation: Boolean = false
) : Serializable {

    fun openedFromEventList(value: Boolean) = copy(isOpenedFromEventList = value)

    fun isAnInvitation(value: Boolean) = copy(isInvitation = value)

    companion object {
        fun openedFromEventList(value: Boolean) = SyncParams().openedFromEventList(value)

        fun isAnInvitation(value: Boolean) = SyncParams().isAnInvitation(value)
    }
}
