/*
 * Contract for a document service that manages listeners, exposes its client and descriptor, and
 * controls syncing through connectivity updates, a local-change delay, server-change listening and
 * an asynchronous annotation sync.
 */
package o;

public interface InstantDocumentService extends DefaultConfigSource {
    void addInstantDocumentListener(DocumentListener documentListener);

    InstantClient getInstantClient();

    DocumentDescriptor getInstantDocumentDescriptor();

    void notifyConnectivityChanged(boolean connected);

    void removeInstantDocumentListener(DocumentListener documentListener);

    void setDelayForSyncingLocalChanges(long delay);

    void setListenToServerChanges(boolean listen);

    AsyncResult<UploadFrequency> syncAnnotationsAsync();
}
