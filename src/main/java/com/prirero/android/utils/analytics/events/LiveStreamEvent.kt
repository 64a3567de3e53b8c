package com.prirero.android.utils.analytics.events

import o.EventProperty

private const val LIVE_STREAM_EVENT = "live_stream_evt"

/** An analytics event sent by the feed's video and stream players (BlocksListViewModel.trackLiveStreamEvent). */
open class LiveStreamEvent(eventName: String) : Event(eventName) {

    /** A player's statistics for the document [documentId] of [documentType], as the player reports them. */
    constructor(
        documentId: String,
        documentType: String?,
        player: PlayerEvent,
        network: NetworkInfo,
        action: String?,
        category: String?,
        index: Int,
        label: String?,
        value: String?,
        extras: List<String>,
    ) : this(LIVE_STREAM_EVENT) {
        setProperty(Property(documentId, documentType, player, network, action, category, index, label, value, extras))
    }

    /** The player's source, its buffering count and its position (ms). */
    class PlayerEvent(val source: Source?, val bufferCount: Int, val currentPosition: Long) {
        class Source(val type: String?, val name: String?)
    }

    /** The kind of network the device was on. */
    class NetworkInfo(val networkType: String)

    class Property(
        val documentId: String,
        val documentType: String?,
        val player: PlayerEvent,
        val network: NetworkInfo,
        val action: String?,
        val category: String?,
        val index: Int,
        val label: String?,
        val value: String?,
        val extras: List<String>,
    ) : EventProperty()
}
