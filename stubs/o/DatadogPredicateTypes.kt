// Stand-in for Datadog Android SDK 1.x internals (not served) under the names the tree's type predicates
// (o/*Predicate.kt, o/*Matcher.kt, o/*Filter.kt) test values against: the ANR detector's pieces, debugging,
// error-source types, executor services, listener sets, the internal RUM proxy, tracking-strategy steps and
// vital monitors.
// Empty types: nothing here is ever made, so each predicate answers false.
@file:Suppress("ClassName")

package o

class AnrDetectorInitializer
class AnrDetectorItem
class AnrDetectorTask
class AnrExecutorService
class DebuggingItem
class `enableDebugging$dd_sdk_android_release`
class ErrorSourceTypeItem
class ErrorSourceKind
class ExecutorServiceItem
class initializeANRDetector
class ListenersItem
class ListenerSet
class registerTrackingStrategies
class unregisterTrackingStrategies
class RumErrorSourceType
class _RumInternalProxy
class InternalProxyItem
class RunnableItem
class TrackingStrategiesItem
class VitalMonitorItem
