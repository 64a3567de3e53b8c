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
}
