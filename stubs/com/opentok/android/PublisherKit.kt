/*
 * Stand-ins for the OpenTok Android SDK's com.opentok.android.PublisherKit and Publisher (the SDK is not
 * served here): the local participant's camera and microphone, published to a session. No media is
 * captured; publishAudio/publishVideo are what the other participants' streams report.
 */
package com.opentok.android

import android.content.Context
import android.view.View

open class PublisherKit internal constructor(context: Context, val name: String?) {
    var stream: Stream? = null
        internal set
    var publishAudio: Boolean = true
        set(value) {
            field = value
            stream?.let { Rooms.mediaChanged(it, audio = true, enabled = value) }
        }
    var publishVideo: Boolean = true
        set(value) {
            field = value
            stream?.let { Rooms.mediaChanged(it, audio = false, enabled = value) }
        }
    val view: View = View(context)

    fun interface AudioLevelListener {
        fun onAudioLevelUpdated(publisher: PublisherKit, audioLevel: Float)
    }

    /** No audio is captured, so no level is reported. */
    fun setAudioLevelListener(listener: AudioLevelListener?) {
    }

    open fun onPause() {
    }
}

class Publisher private constructor(context: Context, name: String?) : PublisherKit(context, name) {
    private var frontCamera = true

    fun cycleCamera() {
        frontCamera = !frontCamera
    }

    class Builder(private val context: Context) {
        private var name: String? = null

        fun name(name: String?): Builder = apply { this.name = name }

        fun build(): Publisher = Publisher(context, name)
    }
}
