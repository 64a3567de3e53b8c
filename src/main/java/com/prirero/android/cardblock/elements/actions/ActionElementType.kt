package com.prirero.android.cardblock.elements.actions

/** How an action button shows: an icon, a label, both, or neither. */
enum class ActionElementType {
    ICON,
    LABEL,
    ICON_WITH_LABEL,
    UNKNOWN,
}
