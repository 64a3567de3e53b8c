/*
 * Tracks whether something has been released. With the constructor private, subclasses must use
 * the package-private byte constructor. Flag keeps its state in a volatile field, so
 * ensureNotReleased sees a release made on another thread.
 */
package o;

public abstract class Releasable {
    public abstract void ensureNotReleased();

    abstract void setReleased(boolean released);

    private Releasable() {
    }

    Releasable(byte b) {
        this();
    }

    public static final class Flag extends Releasable {
        private volatile boolean released;

        public Flag() {
            super((byte) 0);
        }

        @Override // o.Releasable
        public final void ensureNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override // o.Releasable
        public final void setReleased(boolean released) {
            this.released = released;
        }
    }
}
