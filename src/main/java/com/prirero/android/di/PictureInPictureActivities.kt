package com.prirero.android.di

/** The screens that can run in picture-in-picture; CrashReportsFeature emits them to close that window. */
enum class PictureInPictureActivities {
    LiveSession,
    VideoCall
}
