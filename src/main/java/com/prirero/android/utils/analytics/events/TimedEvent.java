/*
 * Event with a timed property where equality and hashing go by event name alone, so any two timed
 * events with the same name are equal. NavEvent overrides both. Hashing needs a non-null name,
 * while equals accepts null names through Objects.equals.
 */
package com.prirero.android.utils.analytics.events;

import java.util.Objects;

import o.TimedEventProperty;

public class TimedEvent extends Event implements AnalyticEvent {
	public TimedEvent(String eventName) {
		super(eventName);
		super.setProperty(new TimedEventProperty());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof TimedEvent)) {
			return false;
		}

		TimedEvent toCompare = (TimedEvent) obj;
		return Objects.equals(getEventName(), toCompare.getEventName());
	}

	@Override
	public int hashCode() {
		return getEventName().hashCode();
	}
}
