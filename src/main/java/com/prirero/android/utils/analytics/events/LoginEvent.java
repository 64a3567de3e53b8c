/*
 * Login event whose property carries the activation type, the username, the login state and an
 * optional error code.
 */
package com.prirero.android.utils.analytics.events;

import com.prirero.android.models.ActivationInfo;
import com.prirero.android.utils.analytics.properties.LoginProperty;

public class LoginEvent extends Event implements AnalyticEvent {
	private static final String LOGIN_EVENT = "login_evt";

	public LoginEvent(ActivationInfo.Type type, String username, LoginProperty.State state) {
		// Delegates with a null error code, and the property then holds that null.
		this(type, username, state, null);
	}

	public LoginEvent(ActivationInfo.Type type, String username, LoginProperty.State state, Integer errorCode) {
		super(LOGIN_EVENT);
		initProperty(type, username, state, errorCode);
	}

	/**
	 * Replaces the empty property that Event's constructor created, so getProperty returns this
	 * LoginProperty.
	 */
	private void initProperty(ActivationInfo.Type type, String username, LoginProperty.State state, Integer errorCode) {
		LoginProperty property = new LoginProperty();
		property.setType(type);
		property.setUsername(username);
		property.setState(state);
		property.setErrorCode(errorCode);
		super.setProperty(property);
	}
}
