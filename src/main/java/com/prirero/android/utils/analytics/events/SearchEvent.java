/*
 * Navigation search event whose property records only whether search is on. It replaces the empty
 * default property that Event's constructor sets.
 */
package com.prirero.android.utils.analytics.events;

import common.SearchProperty;

public class SearchEvent extends Event {
	private static final String NAV_SEARCH_EVENT = "nav_search_evt";

	public SearchEvent(boolean isOn) {
		super(NAV_SEARCH_EVENT);
		initProperties(isOn);
	}

	private void initProperties(boolean isOn) {
		SearchProperty property = new SearchProperty();
		property.setSearch(isOn);
		super.setProperty(property);
	}
}
