/*
 * Chains an asynchronous transform onto an input future and exposes the transform's eventual
 * result as this future. run() reads the finished input, applies the function, and forwards the
 * outcome of the returned output future to this future's completer through a direct-executor
 * listener. get() waits in turn on the input future, on the latch that run() opens when it ends,
 * and on any pending output future, then delegates to the parent's get. cancel() cancels this
 * future, hands its interrupt flag to run() through a one-slot queue, and then cancels the input
 * and any pending output future.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future whose result comes from applying an {@link AsyncFunction} to the result of an
 * input future.
 */
final class ChainedFuture<I, O> extends CompleterFuture<O> implements Runnable {
    /**
     * Table read by decodeName to build the class and method names for the reflective lookups in
     * cancel() and takeUninterruptibly(); element 15 also supplies the decode arguments.
     */
    private static byte[] encodedBytes = new byte[]{21, -78, -125, 114, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
    public static final int UNUSED_VALUE = 138;

    /**
     * Capacity one is enough because only the cancel() call whose super.cancel succeeds puts a
     * value, and run() takes it only when it finds this future cancelled.
     */
    private final BlockingQueue<Boolean> resultQueue = new LinkedBlockingQueue<Boolean>(1);
    /**
     * Opened once in run()'s finally block, so a waiting get() reads nextFuture only after run()
     * has set it or has ended.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    // Volatile since it is set from the resulting future and read by the initiating thread.
    volatile ListenableFuture<? extends O> nextFuture;

    /**
     * Both are set to null at the end of run(), which is why get() and cancel() copy inputFuture
     * into a local and check that local for null.
     */
    private AsyncFunction<? super I, ? extends O> function;
    private ListenableFuture<? extends I> inputFuture;

    ChainedFuture(AsyncFunction<? super I, ? extends O> function,
                  ListenableFuture<? extends I> inputFuture) {
        this.function = (AsyncFunction<? super I, ? extends O>) function;
        this.inputFuture = (ListenableFuture<? extends I>) inputFuture;
    }

    /**
     * An input failure surfaces from inputFuture.get() before the latch is awaited; a future that
     * is already done goes straight to super.get().
     */
    @Override
    public final O get() throws InterruptedException, ExecutionException {
        if (!isDone()) {
            ListenableFuture<? extends I> localInputFuture = inputFuture;
            if (localInputFuture != null) {
                localInputFuture.get();
            }
            latch.await();
            ListenableFuture<? extends O> localNextFuture = nextFuture;
            if (localNextFuture != null) {
                localNextFuture.get();
            }
        }
        return super.get();
    }

    @Override
    public final O get(long timeout, TimeUnit unit)
            throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            // Work in nanoseconds so the time already waited can be subtracted.
            if (unit != TimeUnit.NANOSECONDS) {
                // Example: 2 seconds becomes 2,000,000,000 ns; if the input takes 500 ms,
                // 1,500,000,000 ns are left for the latch, and the latch's own wait is subtracted
                // again before the output and final waits.
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            ListenableFuture<? extends I> localInputFuture = inputFuture;
            if (localInputFuture != null) {
                long start = System.nanoTime();
                localInputFuture.get(timeout, unit);
                // compensate for the time taken to get
                timeout -= Math.max(0L, System.nanoTime() - start);
            }
            long start = System.nanoTime();
            // await returns false when the remaining budget runs out, and that is reported as a
            // TimeoutException.
            if (!latch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            // compensate for the time taken to await
            timeout -= Math.max(0L, System.nanoTime() - start);
            ListenableFuture<? extends O> localNextFuture = nextFuture;
            if (localNextFuture != null) {
                localNextFuture.get(timeout, unit);
            }
        }
        return super.get(timeout, unit);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        try {
            // super.cancel returns true for only one call, so the flag is put into the queue at
            // most once and the put cannot block for long.
            if (super.cancel(mayInterruptIfRunning)) {
                // Hand mayInterruptIfRunning to run() so it can cancel the output future the
                // same way; the put is retried when interrupted.
                boolean interrupted = false;
                try {
                    while (true) {
                        try {
                            resultQueue.put(mayInterruptIfRunning);
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                } finally {
                    // The interrupt is restored by calling interrupt() on the Thread returned from
                    // a static no-argument method whose class and method names decodeName builds;
                    // a reflective failure is rethrown as its cause when it has one.
                    if (interrupted) {
                        Thread thread;
                        try {
                            byte implementer = (byte) (encodedBytes[15] - 1);
                            byte size = encodedBytes[15];
                            Object[] classNameHolder = new Object[1];
                            decodeName(implementer, size, (byte) (size - 1), classNameHolder);
                            Class<?> decodedClass = Class.forName((String) classNameHolder[0]);
                            byte methodStart = encodedBytes[15];
                            byte methodSeed = encodedBytes[15];
                            Object[] methodNameHolder = new Object[1];
                            decodeName(methodStart, (byte) (methodStart - 1), methodSeed, methodNameHolder);
                            thread = (Thread) decodedClass.getMethod((String) methodNameHolder[0], null).invoke(null, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        thread.interrupt();
                    }
                }
                // Cancel the futures this one is chained to
                ListenableFuture<? extends I> localInputFuture = inputFuture;
                // Either reference may already be null once run() has cleared inputFuture or the
                // output listener has cleared nextFuture.
                if (localInputFuture != null) {
                    localInputFuture.cancel(mayInterruptIfRunning);
                }
                ListenableFuture<? extends O> localNextFuture = nextFuture;
                if (localNextFuture != null) {
                    localNextFuture.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            // False when this future was already done or cancelled, and nothing else is cancelled
            // in that case.
            return false;
        } catch (Throwable th) {
            // Passes checked throwables from the reflective code on unchanged without declaring
            // them.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void run() {
        try {
            // Call the transform and set the result in the nextFuture
            I completedInput;
            try {
                // getDone does not wait, so run() needs a finished input; otherwise its
                // IllegalStateException reaches the Exception handler below. A cancelled input
                // cancels this future without interruption, and a failed input passes on its
                // cause.
                completedInput = (I) Futures.getDone(inputFuture);
            } catch (CancellationException e) {
                this.cancel(false);
                return;
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            }


            // An UndeclaredThrowableException thrown here is unwrapped to its cause by the handler
            // below.
            ListenableFuture<? extends O> outputFuture = (ListenableFuture<? extends O>) function.apply(completedInput);
            // Published before the isCancelled check so that a concurrent cancel() can see the
            // output future and cancel it as well.
            nextFuture = outputFuture;

            // This future may have been cancelled meanwhile, so cancel the output future
            // with the flag that cancel() put into the resultQueue.
            if (isCancelled()) {
                // take blocks until cancel(), which marks this future cancelled before it puts the
                // flag, has finished the put.
                outputFuture.cancel(takeUninterruptibly(resultQueue));
                nextFuture = null;
            } else {
                // The listener runs on the thread that completes the output future; a value or
                // failure goes to the completer unless the completer is null, and a cancelled
                // output cancels this future.
                outputFuture.addListener(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The output future has completed here, so this call will not block.
                            Object value = Futures.getDone(outputFuture);
                            CallbackToFutureAdapter.Completer completer = ChainedFuture.this.completer;
                            if (completer != null) {
                                completer.set(value);
                            }
                        } catch (CancellationException e) {
                            ChainedFuture.this.cancel(false);
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            CallbackToFutureAdapter.Completer completer = ChainedFuture.this.completer;
                            if (completer != null) {
                                completer.setException(cause);
                            }
                        } finally {
                            // Clearing the reference on every outcome stops get() and cancel()
                            // from waiting on or cancelling an output that has finished.
                            nextFuture = null;
                        }
                    }
                }, MoreExecutors.directExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        } catch (Error e) {
            setException(e);
        } finally {
            // This block runs on every exit, including the early returns above, so the latch
            // always opens and waiting callers of get() move on.
            this.function = null;
            this.inputFuture = null;
            latch.countDown();
        }
    }

    /**
     * Takes an element from the queue, retrying when interrupted and restoring the thread's
     * interrupt flag afterwards.
     */
    private static <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        try {
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // take() is retried after each interrupt and returns the first element
                        // that arrives.
                        return queue.take();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                // As in cancel(), the interrupt is restored through the Thread returned by the
                // reflectively looked-up method.
                if (interrupted) {
                    Thread thread;
                    try {
                        byte implementer = (byte) (encodedBytes[15] - 1);
                        byte size = encodedBytes[15];
                        Object[] classNameHolder = new Object[1];
                        decodeName(implementer, size, (byte) (size - 1), classNameHolder);
                        Class<?> decodedClass = Class.forName((String) classNameHolder[0]);
                        byte methodStart = encodedBytes[15];
                        byte methodSeed = encodedBytes[15];
                        Object[] methodNameHolder = new Object[1];
                        decodeName(methodStart, (byte) (methodStart - 1), methodSeed, methodNameHolder);
                        thread = (Thread) decodedClass.getMethod((String) methodNameHolder[0], null).invoke(null, null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    thread.interrupt();
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Writes into out[0] a string of 13 + 3 * length bytes; for example, a length of 2 gives 19
     * bytes. The walk starts at table index 15 - 12 * start with a running value of 0x6A - 7 *
     * seed. Each byte stored is the running value, which then grows by the next table byte plus 2.
     */
    private static void decodeName(int start, byte length, int seed, Object[] out) {
        byte[] source = encodedBytes;
        int index = 15 - start * 12;
        int size = 13 + length * 3;
        int value = 0x6A - seed * 7;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int position = 0;
        if(source == null) {
            position = 0;
            value = last + index + 2;
        }

        while(true) {
            ++index;
            decoded[position] = ((byte)value);
            if(position == last) {
                break;
            }
            ++position;
            value += source[index] + 2;
        }

        // The String(byte[], int) constructor uses 0 as the high byte of each char, so each byte
        // maps to one char.
        out[0] = new String(decoded, 0);
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is, checked or not; the
     * RuntimeException return type lets callers write throw rethrowUnchecked(th).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T)exception;
    }
}
