package o;

import java.io.Closeable;

/**
 * Stores events grouped by BatchId. It is Closeable, so callers must close it when done.
 */
public interface EventStore extends Closeable {
    int count();

    void deleteEvents(Iterable<Event> events);

    long getBatchTime(BatchId batchId);

    Iterable<BatchId> getBatchIds();

    Iterable<Event> getEvents(BatchId batchId);

    boolean hasBatch(BatchId batchId);

    void releaseEvents(Iterable<Event> events);

    void updateBatchTime(BatchId batchId, long time);

    Event writeEvent(BatchId batchId, EventMetadata eventMetadata);
}
