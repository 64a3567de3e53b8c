/*
 * Stand-in for PSPDFKit's obfuscated text-to-speech helper com.pspdfkit.internal.kp (PSPDFKit SDK, not served here):
 * only the members the tree's code calls. a() is called after a text selection toolbar lets go of its controller:
 * it stops what is being read out.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class kp {
    private static TextToSpeech speech;

    private kp() {
    }

    /** Reads the text out. */
    public static void a(Context context, String text) {
        a();
        TextToSpeech[] started = new TextToSpeech[1];
        started[0] = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                started[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "pspdf__text_selection");
            }
        });
        speech = started[0];
    }

    /** Stops reading out. */
    public static void a() {
        if (speech != null) {
            speech.shutdown();
            speech = null;
        }
    }
}
