// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.rum.tracking.ViewTrackingStrategy),
// which is not served here.
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy : TrackingStrategy
