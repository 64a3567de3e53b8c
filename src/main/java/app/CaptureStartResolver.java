package app;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Hands CaptureStartWaiter the completer of its start future; the capture start completes it. */
final class CaptureStartResolver implements CallbackToFutureAdapter.Resolver<Void> {
    private final CaptureStartWaiter waiter;

    CaptureStartResolver(CaptureStartWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        waiter.completer = completer;
        return "WaitForCaptureStart[" + waiter + "]";
    }
}
