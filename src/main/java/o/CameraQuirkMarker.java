package o;

/**
 * Marker with no members; implementers count as DeviceQuirk.
 */
public interface CameraQuirkMarker extends DeviceQuirk {
}
