// Stand-in for the synthetic accessor host that app/LatchReleaseContinuation.java calls (library
// code, not served): releases the latch and gives no result.
package app;

import java.util.concurrent.CountDownLatch;

final class CountDownSupport {
    private CountDownSupport() {
    }

    static Object access$5100(CountDownLatch latch) {
        latch.countDown();
        return null;
    }
}
