/*
 * Adapts an EncoderImpl.AudioAttributesCompatParcelizer into a CallbackToFutureAdapter.Resolver.
 * When the adapter supplies a completer, both are handed to the static read method, and its result
 * is returned, which the adapter keeps as the future's debug tag.
 */
package o;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FetchDataResolver implements CallbackToFutureAdapter.Resolver {
    public final EncoderImpl.AudioAttributesCompatParcelizer input;

    public FetchDataResolver(EncoderImpl.AudioAttributesCompatParcelizer input) {
        this.input = input;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return EncoderImpl.AudioAttributesCompatParcelizer.read(this.input, completer);
    }
}
