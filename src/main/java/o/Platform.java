/*
 * Provides one shared Platform, built once when the class loads, that reports the array base plus
 * int and long offsets and sizes.
 */
package o;

abstract class Platform {
    static final Platform INSTANCE;

    static {
        // Each builder step returns a Builder, so the chain ends in build.
        Platform firstBuild = new UnsafeLookup.Factory().memory().probe().fallback().accessor().enable().build();
        INSTANCE = firstBuild;
    }

    abstract int getArrayBase();

    abstract int getIntOffset();

    abstract int getIntSize();

    abstract long getLongOffset();

    abstract long getLongSize();

    Platform() {
    }

    abstract static class Builder {
        abstract Platform build();

        Builder() {
        }

        abstract Builder enable();

        abstract Builder fallback();

        abstract Builder accessor();

        abstract Builder memory();

        abstract Builder probe();
    }
}
