/*
 * Passes ScannerSettingsMessage's shared default instance to its superclass constructor and adds
 * no state of its own.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder of {@link ScannerSettingsMessage} messages.
 */
public final class ScannerSettingsBuilder extends zzdw implements zzfm {
    ScannerSettingsBuilder(byte b) {
        super(ScannerSettingsMessage.DEFAULT_INSTANCE);
    }
}
