package app;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk of cameras whose capture session must see a repeating request start before it may be used:
 * CaptureStartWaiter holds its users back until then on a camera that lists it.
 */
public final class WaitForCaptureStartQuirk implements Quirk {
}
