package o;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class IoExecutor implements Executor {

    private static volatile Executor INSTANCE;

    private final ExecutorService executor;

    IoExecutor() {
        executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(String.format(Locale.US, "CameraX-camerax_io_%d",
                        counter.getAndIncrement()));
                return thread;
            }
        });
    }

    public static Executor getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        synchronized (IoExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new IoExecutor();
            }
        }

        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
