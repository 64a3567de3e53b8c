/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.sound.EmbeddedAudioSource (named o.AudioSource in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): a sound annotation's audio data and the uri it came from.
 */
package o;

public class AudioSource {
    public final byte[] data;
    /** The uri the audio came from, or null. */
    public final String uri;

    public AudioSource(byte[] data, String uri) {
        this.data = data;
        this.uri = uri;
    }
}
