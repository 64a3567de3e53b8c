package o;

/**
 * The cleanup of an object that needs none.
 */
final class NoOpCleanup implements Runnable {
    static final NoOpCleanup read = new NoOpCleanup();

    private NoOpCleanup() {
    }

    @Override
    public void run() {
    }
}
