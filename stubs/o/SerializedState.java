// Stand-in for the base of the Datadog SDK 1.x NDK's serialized states (not served): o/SerializedNetworkInformation,
// o/SerializedUserInformation.kt,
// o/SerializedRumViewEvent.
package o;

public class SerializedState {
}
