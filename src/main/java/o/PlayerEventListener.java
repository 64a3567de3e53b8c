/*
 * Callbacks a player sends for loading and mute changes, metadata, the first rendered frame and
 * subtitle track updates.
 */
package o;

import app.SubtitleTrack;

import java.util.List;
import java.util.Map;

public interface PlayerEventListener {
    void onLoadingChanged(boolean loading);

    void onMetaData(Map<String, Object> metaData);

    void onMutedStateChanged(boolean muted);

    void onRenderedFirstFrame();

    void onSubtitlesTracksInfoChanged(List<SubtitleTrack> subtitleTracks);

    /**
     * Positional arguments: six strings, two ints, a long, then one more string.
     */
    void sendStatistics(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, int firstNumber, int secondNumber, long longValue, String lastValue);
}
