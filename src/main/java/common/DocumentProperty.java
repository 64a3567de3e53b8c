package common;

import o.EventProperty;

/**
 * Analytics property of a shared document: the document's id from its nav's analytic params.
 */
public final class DocumentProperty extends EventProperty {
    public String documentId;

    public final void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public final String getDocumentId() {
        return documentId;
    }
}
