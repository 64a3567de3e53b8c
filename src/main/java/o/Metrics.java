/*
 * Holds a width and an id copied from a Builder, whose defaults are width 0 and id -1. build()
 * passes the builder to the constructor, which always sets the other four int fields to zero.
 */
package o;

public final class Metrics {
    int width;
    private int AudioAttributesCompatParcelizer;
    int id;
    private int MediaBrowserCompat$ItemReceiver;
    private int RemoteActionCompatParcelizer;
    private int read;

    protected Metrics(Builder builder) {
        this.width = builder.width;
        this.AudioAttributesCompatParcelizer = 0;
        this.id = builder.id;
        this.MediaBrowserCompat$ItemReceiver = 0;
        this.RemoteActionCompatParcelizer = 0;
        this.read = 0;
    }

    public static final class Builder {
        public int width = 0;
        public int id = -1;

        public final Metrics build() {
            return new Metrics(this);
        }
    }
}
