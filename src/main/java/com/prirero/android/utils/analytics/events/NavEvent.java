/*
 * Timed navigation event built from a fragment or from a holder of a navigation document. At
 * construction it copies the document's id, the connection state and the document's analytic
 * parameters into a navigation property. Equality and hashing use only the hash code of the source
 * object, captured at construction. Two events from the same source therefore count as equal
 * whatever their documents. A missing document or missing parameters are logged as warnings and
 * leave those fields unset.
 */
package com.prirero.android.utils.analytics.events;

import com.prirero.android.fragments.NavFragment;
import com.prirero.android.fragments.utils.NavFrg;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.utils.analytics.properties.NavProperty;

import java.util.Objects;

import common.Logger;
import common.NetworkInfo;
import o.EventProperty;
import common.NavDocHolder;

public class NavEvent extends TimedEvent {

	private static final String NAV_EVT_TYPE = "nav_evt";

	private NavDoc navDocument;
	/**
	 * Taken once from the source object; later changes to that object do not affect this event's
	 * equality.
	 */
	private int navFragmentInstanceHashCode;
	private long dsLoadStartTimestamp;

	public NavEvent(NavFragment frg) {
		super(NAV_EVT_TYPE);
		navDocument = frg.getNavDoc();
		navFragmentInstanceHashCode = frg.hashCode();
		initProperty();
	}

	public NavEvent(NavFrg frg) {
		super(NAV_EVT_TYPE);
		navDocument = frg.getNavDoc();
		navFragmentInstanceHashCode = frg.hashCode();
		initProperty();
	}

	public NavEvent(NavDocHolder navDocHolder) {
		super(NAV_EVT_TYPE);
		navDocument = navDocHolder.navDoc();
		navFragmentInstanceHashCode = navDocHolder.hashCode();
		initProperty();
	}

	/**
	 * Public, and it reads the current navDocument. After setNavDocument, a caller can call it
	 * again to rebuild the property; setNavDocument on its own leaves the old property in place.
	 */
	public void initProperty() {
		NavProperty property = new NavProperty();
		if (navDocument != null) {
			property.setId(navDocument.getId());
			initConnectionModeProperty(property);
			if (navDocument.getAnalyticParams() != null) {
				if (navDocument.getAnalyticParams().get("document_id") != null) {
					property.setDocumentId((String) navDocument.getAnalyticParams().get("document_id"));
				}
				if (navDocument.getAnalyticParams().get("document_type") != null) {
					property.setDocumentType((String) navDocument.getAnalyticParams().get("document_type"));
				}
				// getOrDefault yields false when the key is missing but still returns a stored
				// null, which is why the null check below exists. A value that is not a Boolean
				// fails the cast.
				Boolean doNotTrack = (Boolean) navDocument.getAnalyticParams().getOrDefault("do_not_track", false);
				if (doNotTrack != null) {
					property.setDoNotTrack(doNotTrack);
				} else {
					property.setDoNotTrack(false);
				}
			} else {
				showWarningLog("AnalyticParams for NavEvent are NULL");
			}
		} else {
			showWarningLog("navDocument is NULL");
		}

		setProperty(property);
	}

	public void initConnectionModeProperty(NavProperty property) {
		property.setConnectionMode(NavProperty.ConnectionModeType.fromBoolean(NetworkInfo.isConnected()));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof NavEvent)) {
			return false;
		}

		NavEvent toCompare = (NavEvent) obj;
		return Objects.equals(navFragmentInstanceHashCode, toCompare.navFragmentInstanceHashCode);
	}

	@Override
	public int hashCode() {
		return navFragmentInstanceHashCode;
	}

	@Override
	public void setProperty(EventProperty property) {
		super.setProperty(property);
	}

	public void setNavDocument(NavDoc navDocument) {
		this.navDocument = navDocument;
	}

	public NavDoc getNavDocument() {
		return navDocument;
	}

	public void showWarningLog(String msg) {
		Logger.warn(msg);
	}
}
