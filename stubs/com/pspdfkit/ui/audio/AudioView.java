/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.audio.AudioView, the sound annotation player's view (PSPDFKit SDK, not
 * served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.audio;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioView extends FrameLayout {
    /** Hears when the view gets ready to show. */
    public interface AudioAttributesCompatParcelizer {
        void onPrepareAudioInspector(AudioView view);
    }

    /** The hold taken while the view shows, or null. */
    public com.pspdfkit.internal.ui.a.b read;
    /** The listeners. */
    public final List<AudioAttributesCompatParcelizer> write = new CopyOnWriteArrayList<>();

    public AudioView(Context context) {
        super(context);
    }

    /** The holder of a task posted for the view (its this$0 is the view). */
    public static class write {
        public final AudioView this$0;

        public write(AudioView view) {
            this$0 = view;
        }
    }

    /** The playback the view shows, or null. */
    private o.AudioPlayer playback;

    public static o.AudioPlayer RemoteActionCompatParcelizer(AudioView view) {
        return view.playback;
    }

    /** Readies the view again for the playback it shows. */
    public static void IconCompatParcelizer(AudioView view) {
        new o.AudioViewRefreshTask(view).run();
    }

    /** Shows the given playback. */
    public void AudioAttributesCompatParcelizer(o.AudioPlayer playback) {
        this.playback = playback;
        IconCompatParcelizer(this);
    }
}
