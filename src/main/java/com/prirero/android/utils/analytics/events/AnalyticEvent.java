/*
 * Contract that every event type here fulfils: a name plus a replaceable property object.
 */
package com.prirero.android.utils.analytics.events;

import o.EventProperty;

public interface AnalyticEvent {

	EventProperty getProperty();

	void setProperty(EventProperty property);

	String getEventName();
}
