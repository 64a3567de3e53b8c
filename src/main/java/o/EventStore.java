/*
 * Declares storage of persisted events keyed by TransportContext batch ids. Events are written per
 * batch, read back, and then deleted or released, and each batch carries a time that can be read
 * and updated.
 */
package o;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import java.io.Closeable;

/**
 * Stores events grouped by TransportContext. It is Closeable, so callers must close it when done.
 */
public interface EventStore extends Closeable {
    int count();

    void deleteEvents(Iterable<PersistedEvent> events);

    long getBatchTime(TransportContext batchId);

    Iterable<TransportContext> getBatchIds();

    Iterable<PersistedEvent> getEvents(TransportContext batchId);

    boolean hasBatch(TransportContext batchId);

    void releaseEvents(Iterable<PersistedEvent> events);

    void updateBatchTime(TransportContext batchId, long time);

    PersistedEvent writeEvent(TransportContext batchId, EventInternal eventMetadata);
}
