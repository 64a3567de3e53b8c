/*
 * Abstract shape with three nested abstract parts, Device, Event and Os, which Settings exposes
 * through device(), event() and os(). Nothing here computes a value; subclasses supply every
 * accessor.
 */
package o;

public abstract class Settings {

    /**
     * Device declares five String accessors and one int accessor.
     */
    public abstract static class Device {
        public abstract String AudioAttributesImplApi21Parcelizer();

        public abstract String IconCompatParcelizer();

        public abstract String RemoteActionCompatParcelizer();

        public abstract int AudioAttributesCompatParcelizer();

        public abstract String read();

        public abstract String write();
    }

    public abstract Device device();

    public abstract Event event();

    public abstract Os os();

    /**
     * Event declares three String, two long, three int and one boolean accessor.
     */
    public abstract static class Event {
        public abstract String AudioAttributesImplApi26Parcelizer();

        public abstract String MediaBrowserCompat$CustomActionResultReceiver();

        public abstract long IconCompatParcelizer();

        public abstract boolean read();

        public abstract int AudioAttributesCompatParcelizer();

        public abstract String write();

        public abstract long AudioAttributesImplBaseParcelizer();

        public abstract int MediaBrowserCompat$ItemReceiver();

        public abstract int RemoteActionCompatParcelizer();
    }

    /**
     * Os declares two String accessors and one boolean accessor.
     */
    public abstract static class Os {
        public abstract String AudioAttributesCompatParcelizer();

        public abstract boolean RemoteActionCompatParcelizer();

        public abstract String write();
    }
}
