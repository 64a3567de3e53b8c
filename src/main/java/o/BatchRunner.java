/*
 * Holds an executor, an event store, a work scheduler and a guard, all set by the annotated
 * constructor and left null by the empty one. The nested LowMemoryHandler does two jobs. As a
 * Guard block, it reads the active contexts from its owner's store and hands each one to the
 * scheduler. As a ComponentCallbacks2, it ignores every configuration and memory event.
 */
package o;

import android.content.ComponentCallbacks2;

import java.util.concurrent.Executor;

public class BatchRunner implements Markers.Marker {
    public Executor executor;
    EventStore source;
    WorkScheduler target;
    public Guard delegate;

    public BatchRunner() {
    }

    @RemoteAction
    public BatchRunner(Executor executor, EventStore Action, WorkScheduler result, Guard natsQueue) {
        this.executor = executor;
        this.source = Action;
        this.target = result;
        this.delegate = natsQueue;
    }

    public static class LowMemoryHandler implements Markers.Marker, ComponentCallbacks2, Guard.Block {
        private BatchRunner owner;

        @Override
        public Object execute() {
            BatchRunner batchRunner = this.owner;
            // schedule every active context once
            for (TransportContext context : batchRunner.source.loadActiveContexts()) {
                // Every context gets the same second argument, 1, regardless of how many contexts
                // are loaded.
                batchRunner.target.schedule(context, 1);
            }
            // Has no result to report, so it returns null to satisfy the block's Object return
            // type.
            return null;
        }

        public LowMemoryHandler(BatchRunner jobs) {
            this.owner = jobs;
        }

        @Override
        public final void onConfigurationChanged(android.content.res.Configuration configuration) {
        }

        @Override
        public final void onLowMemory() {
            // Forwards with level 20, but onTrimMemory has an empty body, so low memory has no
            // effect here.
            onTrimMemory(20);
        }

        @Override
        public final void onTrimMemory(int i) {
        }

        public LowMemoryHandler() {
        }
    }
}
