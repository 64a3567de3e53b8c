package com.prirero.android.domain.db.dto

/** A row of `event_locks`: the lock code and attempts of one event (appEIDPID). */
data class DBEventLock(
    val id: Long = 0,
    val appEIDPID: String? = null,
    val areBiometricsEnabled: Boolean = false,
    val attempts: Int = 0,
    val code: String? = null,
)
