/*
 * Sealed base class whose subclasses can override an optional Datadog view-tracking strategy.
 */
package o

import com.datadog.android.rum.tracking.ViewTrackingStrategy

sealed class FrameRateVitalMonitor(open val strategy: ViewTrackingStrategy?)
