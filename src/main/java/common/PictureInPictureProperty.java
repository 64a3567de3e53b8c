package common;

import com.prirero.android.utils.analytics.events.PictureInPictureEvent;

import java.util.Map;

import o.EventProperty;

/**
 * Analytics property of a picture-in-picture event: how long it lasted, the playback mode and the nav's analytics
 * values.
 */
public final class PictureInPictureProperty extends EventProperty {
    public long duration;
    public PictureInPictureEvent.State state;
    public Map<String, Object> extras;

    public PictureInPictureProperty(long duration, PictureInPictureEvent.State state, Map<String, Object> analyticParams) {
        this.duration = duration;
        this.state = state;
        this.extras = analyticParams;
    }
}
