package com.prirero.android.utils.analytics.events;

import com.fasterxml.jackson.annotation.JsonProperty;

import o.EventProperty;

public class Event implements AnalyticEvent {
	/**
	 * Serialized under the key "name" instead of the name the naming strategy would derive from
	 * the field.
	 */
	@JsonProperty(value = "name")
	private String eventName;

	private EventProperty properties;

	/**
	 * Starts with an empty EventProperty, so the property is non-null until setProperty is given
	 * null.
	 */
	public Event(String eventName) {
		this(eventName, new EventProperty());
	}

	public Event(String eventName, EventProperty properties) {
		this.eventName = eventName;
		this.properties = properties;
	}

	@Override
	public EventProperty getProperty() {
		return properties;
	}

	@Override
	public void setProperty(EventProperty property) {
		this.properties = property;
	}

	@Override
	public String getEventName() {
		return eventName;
	}
}
