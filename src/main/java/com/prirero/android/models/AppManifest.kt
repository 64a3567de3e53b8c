/*
 * Collects platform, app, device and network attributes into a string-keyed map when an instance
 * is created. Each value is read once in the initializer, so later device or network changes
 * appear only in a newly built instance.
 */
package com.prirero.android.models

import android.os.Build
import common.AppInfo
import common.DeviceInfo
import common.NetworkInfo
import o.ResourceLoader
import app.App as PrireRoApplication

data class AppManifest(val prireRoApplication: PrireRoApplication) {

    /**
     * Filled entirely in init: platform and device_type are constant literals, and the other
     * eleven entries come from lookups.
     */
    var manifestMap = HashMap<String, Any>()

    init {
        manifestMap["platform"] = "android"
        manifestMap["version"] = AppInfo.instance.appVersion()
        manifestMap["bundle_id"] = prireRoApplication.packageName
        manifestMap["system_lang"] = DeviceInfo.getSystemIso639Language()
        manifestMap["system_locale"] = DeviceInfo.getSystemDefaultLocaleString()
        manifestMap["device"] = DeviceInfo.getDeviceLongName()
        manifestMap["branding"] = prireRoApplication.branding()
        manifestMap["scheme"] = prireRoApplication.scheme()
        manifestMap["device_type"] = "POD"
        manifestMap["device_id"] = ResourceLoader.getUdid()
        manifestMap["device_serial"] = Build.SERIAL
        manifestMap["os_version"] = DeviceInfo.getOsVersion()
        manifestMap["ip_address"] = NetworkInfo.getIpAddress()
    }
}
