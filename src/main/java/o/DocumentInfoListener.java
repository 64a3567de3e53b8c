/*
 * Callback handed a DefaultConfigSource when document info changes are saved.
 */
package o;

public interface DocumentInfoListener {
    void onDocumentInfoChangesSaved(DefaultConfigSource activityConfigHolder);
}
