/*
 * Builder with no methods of its own. Both constructors pass
 * RegisterDataSetObserver.DEFAULT_INSTANCE to zzdw, and the package-visible one ignores its byte
 * argument.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class RegisterDataSetObserverBuilder extends zzdw implements zzfm {
    RegisterDataSetObserverBuilder(byte b) {
        super(RegisterDataSetObserver.DEFAULT_INSTANCE);
    }

    private RegisterDataSetObserverBuilder() {
        super(RegisterDataSetObserver.DEFAULT_INSTANCE);
    }
}
