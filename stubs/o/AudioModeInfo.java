/*
 * Stand-in for PSPDFKit's audio playback/recording mode info (renamed o.AudioModeInfo, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface AudioModeInfo {
}
