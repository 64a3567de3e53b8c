/*
 * Declares a write operation taking a FocusRequester and two Float offsets that default to
 * DpConverter.write(0f), plus a CallbackToFutureAdapter resolver that schedules a Recorder$2 task
 * holding the completer.
 */
package o

import androidx.camera.video.Recorder
import androidx.camera.video.`Recorder$2`
import androidx.concurrent.futures.CallbackToFutureAdapter

interface SuperLinker {
    fun write(
        focusRequester: FocusRequester,
        offsetInPx: Float = DpConverter.write(0f),
        linkHighLightHost: Float = DpConverter.write(0f)
    )

    class AudioEncodingResolver(
        val recorder: Recorder,
        val configurer: Recorder.RemoteActionCompatParcelizer) :
        CallbackToFutureAdapter.read {
        override fun attachCompleter(completer: CallbackToFutureAdapter.IconCompatParcelizer): Any {
            // Recorder$2 captures the recorder, completer and configurer, and
            // recorder.`PlaybackStateCompat$CustomAction` goes in as the second argument.
            recorder.RemoteActionCompatParcelizer_4.IconCompatParcelizer(
                `Recorder$2`(recorder, completer, configurer),
                recorder.`PlaybackStateCompat$CustomAction`
            )
            // The future is completed later through the captured completer; this string only
            // serves as its descriptive tag.
            return "audioEncodingFuture"
        }
    }
}
