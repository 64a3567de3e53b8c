/*
 * Every build call returns a new default RequestOptions, so callers never share one.
 */
package o;

final class DefaultProvider implements com.bumptech.glide.Glide.RequestOptionsFactory {
    DefaultProvider() {
    }

    @Override
    public final com.bumptech.glide.request.RequestOptions build() {
        return new com.bumptech.glide.request.RequestOptions();
    }
}
