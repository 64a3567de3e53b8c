package com.prirero.android.domain.data.model

/** The outcome of checking a participant against targeting rules; Unknown asks the server. */
enum class TargetingResult {
    Targeted,
    NotTargeted,
    Unknown,
}
