/*
 * Declares how listeners register for audio playback mode and audio recording mode, with a
 * separate add and remove method for each kind. Each listener gets enter, change and exit
 * callbacks, and each callback carries the playback or recording handle involved.
 */
package o

import o.AudioPlayer as AudioPlaybackHandle

public interface AudioModeManager {
   fun addAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener)

   fun addAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener)

   fun removeAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener)

   fun removeAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener)

   public interface AudioPlaybackModeChangeListener {
      fun onEnterAudioPlaybackMode(playback: AudioPlaybackHandle)

      fun onChangeAudioPlaybackMode(playback: AudioPlaybackHandle)

      fun onExitAudioPlaybackMode(playback: AudioPlaybackHandle)
   }

   public interface AudioRecordingModeChangeListener {
      fun onEnterAudioRecordingMode(recording: AudioRecordingHandle)

      fun onChangeAudioRecordingMode(recording: AudioRecordingHandle)

      fun onExitAudioRecordingMode(recording: AudioRecordingHandle)
   }
}
