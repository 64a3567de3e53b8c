/*
 * Collects identifying facts about the app and the device into an insertion-ordered map when the
 * object is constructed, so the keys iterate in the order they are put. Each value is read once
 * from static helpers and is not refreshed afterwards.
 */
package com.prirero.android.utils;

import java.io.Serializable;
import java.util.LinkedHashMap;

import app.App;
import common.AppInfo;
import common.DeviceInfo;
import o.ResourceLoader;

public class ActivationRenderValues extends LinkedHashMap<String, Object> implements Serializable {

	public ActivationRenderValues() {
		String appId = AppInfo.appId();
		String brandingId = App.getInstance().branding();
		String deviceModel = DeviceInfo.deviceModel();
		String os = DeviceInfo.os();
		String osVersion = DeviceInfo.osVersion();
		// The app version is a fixed literal, unlike the other values, which are read at runtime.
		String appVersion = "2.18.0+1";
		String deviceId = ResourceLoader.deviceId();
		String systemLang = DeviceInfo.systemLang();
		String systemLocale = DeviceInfo.systemLocale();

		put("app_id", appId);
		put("branding_id", brandingId);
		put("device_model", deviceModel);
		put("os", os);
		put("os_version", osVersion);
		put("app_version", appVersion);
		put("device_id", deviceId);
		put("system_lang", systemLang);
		put("system_locale", systemLocale);
	}
}
