/*
 * Stand-ins for the OpenTok Android SDK's com.opentok.android.SubscriberKit and Subscriber (the SDK is
 * not served here): the local view of another participant's stream. Its listeners hear that stream's
 * publisher turn audio and video on and off (Session.kt relays the changes).
 */
package com.opentok.android

import android.content.Context
import android.view.View

open class SubscriberKit internal constructor(context: Context, val stream: Stream) {
    val view: View = View(context)
    internal var streamListener: StreamListener? = null
    internal var videoListener: VideoListener? = null
    internal var subscriberListener: SubscriberListener? = null

    fun interface AudioLevelListener {
        fun onAudioLevelUpdated(subscriber: SubscriberKit, audioLevel: Float)
    }

    interface StreamListener {
        fun onDisconnected(subscriberKit: SubscriberKit?)

        fun onReconnected(subscriberKit: SubscriberKit?)

        fun onAudioEnabled(subscriberKit: SubscriberKit) {}

        fun onAudioDisabled(subscriberKit: SubscriberKit) {}
    }

    interface VideoListener {
        fun onVideoDataReceived(subscriber: SubscriberKit?)

        fun onVideoEnabled(subscriber: SubscriberKit, reason: String?)

        fun onVideoDisabled(subscriber: SubscriberKit, reason: String?)

        fun onVideoDisableWarning(subscriber: SubscriberKit?)

        fun onVideoDisableWarningLifted(subscriber: SubscriberKit?)
    }

    interface SubscriberListener {
        fun onConnected(subscriber: SubscriberKit)

        fun onDisconnected(subscriber: SubscriberKit)

        fun onError(subscriber: SubscriberKit, error: OpentokError)
    }

    /** No audio is received, so no level is reported. */
    fun setAudioLevelListener(listener: AudioLevelListener?) {
    }

    fun setStreamListener(listener: StreamListener?) {
        streamListener = listener
    }

    fun setVideoListener(listener: VideoListener?) {
        videoListener = listener
    }

    fun setSubscriberListener(listener: SubscriberListener?) {
        subscriberListener = listener
    }

    open fun onPause() {
    }
}

class Subscriber private constructor(context: Context, stream: Stream) : SubscriberKit(context, stream) {
    class Builder(private val context: Context, private val stream: Stream) {
        fun build(): Subscriber = Subscriber(context, stream)
    }
}
