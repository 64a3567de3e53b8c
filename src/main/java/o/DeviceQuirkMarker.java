package o;

import androidx.camera.core.impl.Quirk;

/**
 * Marker with no members; implementers count as Quirk.
 */
public interface DeviceQuirkMarker extends Quirk {
}
