/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.audio.AudioRecordingController (named o.AudioRecordingHandle in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): no caller uses a member of it.
 */
package o;

public interface AudioRecordingHandle {
}
