/*
 * Adds one public long timestamp field to SerializedState.
 */
package o;

public class SerializedRumViewEvent extends SerializedState {
    public long timestamp;
}
