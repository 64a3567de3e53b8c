/*
 * Consumer that closes the held file descriptor whenever it is called, ignoring the value it gets
 * and any close failure.
 */
package app;

import io.reactivex.functions.Consumer;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public final class DescriptorCloser implements Consumer {
    public final ParcelFileDescriptor descriptor;

    public DescriptorCloser(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final void accept(Object obj) {
        try {
            this.descriptor.close();
        } catch (IOException e) {
        }
    }
}
