/*
 * Share event that copies a document's id from its analytic parameters into a document property.
 */
package com.prirero.android.utils.analytics.events;

import com.prirero.android.models.navdoc.DocumentNavDoc;

import common.DocumentProperty;
import common.Logger;

public class ShareDocumentEvent extends Event {
	private static final String SHARE_DOCUMENT_EVENT = "share_document_evt";

	public ShareDocumentEvent(DocumentNavDoc navDocument) {
		super(SHARE_DOCUMENT_EVENT);
		initProperty(navDocument);
	}

	private void initProperty(DocumentNavDoc navDocument) {
		DocumentProperty property = new DocumentProperty();
		if (navDocument != null) {
			if (navDocument.getAnalyticParams() != null) {
				// The id is null when the parameter is absent, and a value that is not a String
				// fails the cast. A null document is only logged, and the property is still set,
				// without an id.
				property.setDocumentId((String) navDocument.getAnalyticParams().get("document_id"));
			}
		} else {
			Logger.warn("navDocument is NULL");
		}
		super.setProperty(property);
	}
}
