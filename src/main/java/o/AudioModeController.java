/*
 * Contract to enter playback or recording mode, leave the active mode, and check whether an
 * AudioModeInfo can play or record.
 */
package o;

public interface AudioModeController extends AudioModeManager {
    void enterAudioPlaybackMode(AudioModeInfo sopAudioPlaybackInfo);

    void enterAudioRecordingMode(AudioModeInfo sopAudioRecordingInfo);

    void exitActiveAudioMode();

    boolean canPlay(AudioModeInfo sopAudioPlaybackInfo);

    boolean canRecord(AudioModeInfo sopAudioRecordingInfo);
}
