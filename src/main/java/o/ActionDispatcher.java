/*
 * Contract for running action requests, optionally with a callback, and for adding and removing
 * document listeners.
 */
package o;

public interface ActionDispatcher {
    void addDocumentActionListener(DocumentListener documentListener);

    void executeAction(ActionRequest actionRequest);

    void executeAction(ActionRequest actionRequest, ActionCallback actionCallback);

    void removeDocumentActionListener(DocumentListener documentListener);
}
