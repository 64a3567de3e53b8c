package com.prirero.android.utils.analytics.events

/** An analytics event sent by the feed's video and stream players (BlocksListViewModel.trackLiveStreamEvent). */
open class LiveStreamEvent(eventName: String) : Event(eventName)
