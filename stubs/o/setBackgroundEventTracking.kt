/*
 * Stand-in for o.`setBackgroundEventTracking$dd_sdk_android_release`, an obfuscated Datadog SDK internal defined
 * nowhere in the tree (the SDK is not served): FooterBlockElementComposable keeps one and reads nothing of it.
 */
package o

class `setBackgroundEventTracking$dd_sdk_android_release`
