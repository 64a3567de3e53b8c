/*
 * Event with a timed property whose hash is one fixed number for every instance. Equality stays
 * the identity check inherited from Object.
 */
package com.prirero.android.utils.analytics.events;

import o.TimedEventProperty;

public class PendingEvent extends Event implements AnalyticEvent {
	private static final int CONSTANT_HASH = 303543139;

	public PendingEvent(String eventName) {
		super(eventName);
		super.setProperty(new TimedEventProperty());
	}

	@Override
	public int hashCode() {
		return CONSTANT_HASH;
	}
}
