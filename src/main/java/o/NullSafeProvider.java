/*
 * Returns the RequestOptions given at construction, or a new default one on each call when that
 * was null.
 */
package o;

public final class NullSafeProvider implements com.bumptech.glide.Glide.RequestOptionsFactory {
    private com.bumptech.glide.request.RequestOptions value;

    public NullSafeProvider(com.bumptech.glide.request.RequestOptions value) {
        this.value = value;
    }

    @Override
    public final com.bumptech.glide.request.RequestOptions build() {
        return this.value == null ? new com.bumptech.glide.request.RequestOptions() : this.value;
    }
}
