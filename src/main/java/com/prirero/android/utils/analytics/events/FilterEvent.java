/*
 * Navigation filter event whose property stores isOn in the first flag and isMap in the second. It
 * replaces the empty default property that Event's constructor sets.
 */
package com.prirero.android.utils.analytics.events;

import common.FilterProperty;

public class FilterEvent extends Event {
	private static final String NAV_FILTER_EVENT = "nav_filter_evt";

	public FilterEvent(boolean isOn, boolean isMap) {
		super(NAV_FILTER_EVENT);
		initProperties(isOn, isMap);
	}

	private void initProperties(boolean isOn, boolean isMap) {
		FilterProperty property = new FilterProperty();
		property.setFlagOne(isOn);
		property.setFlagTwo(isMap);
		super.setProperty(property);
	}
}
