package com.prirero.android.eventlist.data

/** What the event list screen does next with the action's argument. */
enum class EventListActionType {
    /** Leaves the list; the tapped event is already the selected one. */
    POP_FRAGMENT,
    /** Switches to the event in the argument. */
    SWITCH_EVENT,
    /** Resets the toolbar's navigation after an event was removed. */
    CLEAR_TOOLBAR_NAVIGATION,
    /** Installs the invitation whose activation code is the argument. */
    INSTALL_INVITATION
}
