/*
 * Creates the app lock controller as a LockControllerImpl over the given store.
 */
package o;

public final class LockControllerFactory {
    private LockControllerFactory() {
    }

    public static LockController create(LockStore store) {
        return new LockControllerImpl(store);
    }
}
