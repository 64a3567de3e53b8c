/*
 * Pending event that replaces the timed property it inherits with a navigation property. That
 * property carries the fixed id nav_home and whether the device was connected when the event was
 * constructed.
 */
package com.prirero.android.utils.analytics.events;

import com.prirero.android.utils.analytics.properties.NavProperty;

import common.NetworkInfo;

public class HomeEvent extends PendingEvent {

	private static final String NAV_DOCUMENT_ID = "nav_home";
	private static final String NAV_EVT_TYPE = "nav_evt";

	public HomeEvent() {
		super(NAV_EVT_TYPE);
		initProperty();
	}

	private void initProperty() {
		NavProperty property = new NavProperty();
		property.setId(NAV_DOCUMENT_ID);
		initConnectionModeProperty(property);
		super.setProperty(property);
	}

	public void initConnectionModeProperty(NavProperty property) {
		property.setConnectionMode(NavProperty.ConnectionModeType.fromBoolean(NetworkInfo.isConnected()));
	}
}
