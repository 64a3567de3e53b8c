/*
 * Stand-in for PSPDFKit's annotation configuration builder base (renamed o.connectEnd, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface connectEnd extends BaseConfiguration {
    interface IconCompatParcelizer<T> {
    }
}
