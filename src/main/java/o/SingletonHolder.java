package o;

/**
 * Keeps a single instance in the nested Holder class, built when Holder is first initialized and
 * returned by getInstance.
 */
public final class SingletonHolder {

    public static final class Holder {
        private static final SingletonHolder INSTANCE = new SingletonHolder((byte) 0);

        public static SingletonHolder getInstance() {
            return INSTANCE;
        }
    }

    private SingletonHolder() {
    }

    SingletonHolder(byte b) {
        this();
    }
}
