package o

/**
 * The Int values from getDuration and getCurrentPosition, and the value taken by seekTo, are track
 * positions.
 */
public interface AudioPlayer {
    /**
     * Use this method to set the audio playback listener.
     * @param listener listener to set
     */
    public fun addAudioPlaybackListener(listener: PlaybackListener)

    /**
     * Use this method to remove the audio playback listener.
     * @param listener listener to remove
     */
    public fun removeAudioPlaybackListener(listener: PlaybackListener)

    /**
     * This method is used to handle events that occur during audio playback.
     */
    public interface PlaybackListener {
        /**
         * This method is called when audio playback starts.
         */
        public fun onPlaybackStarted()

        /**
         * This method is called when audio playback is paused.
         */
        public fun onPlaybackPaused()

        /**
         * This method is called when audio playback is stopped.
         */
        public fun onPlaybackStopped()

        /**
         * This method is called when playback of the current track is finished.
         */
        public fun onPlaybackCompleted()

        /**
         * This method is called when an error occurs during audio playback.
         */
        public fun onPlaybackError()
    }

    /**
     * Exits the audio playback mode.
     */
    public fun exitAudioPlaybackMode()

    /**
     * Resumes audio playback.
     */
    public fun resume()

    /**
     * This method returns true if we are resuming audio playback, otherwise it returns false.
     * @return true if we are resuming audio playback, otherwise false
     */
    public val isResumed: Boolean

    /**
     * Use this method to pause the current audio track.
     */
    public fun pause()

    /**
     * This method returns the current AudioModeManager.
     * @return current AudioModeManager
     */
    public fun getAudioModeManager(): AudioModeManager

    /**
     * This method returns the duration of the current audio track.
     * @return duration of the current audio track
     */
    public fun getDuration(): Int

    /**
     * This method returns true if the current track is in the ready state, otherwise it returns
     * false.
     * @return true if the current track is in the ready state, otherwise false
     */
    public fun isReady(): Boolean

    /**
     * This method returns the current playback position.
     * @return current playback position
     */
    public fun getCurrentPosition(): Int

    /**
     * Use this method to set the current playback position.
     * @param playPosition playback position to set
     */
    public fun seekTo(playPosition: Int)

    /**
     * Toggles audio.
     */
    public fun toggle()
}
