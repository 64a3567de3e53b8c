package app;

import android.database.sqlite.SQLiteDatabase;

/**
 * Removes every event row whose timestamp_ms is below the cutoff given at construction and returns
 * the deleted row count as an Integer.
 */
public final class OldEventsDeleter implements EventStore.Function {
    private long timestampMs;

    // Deletes all events older than the stored timestamp and returns the number of removed rows.
    @Override // app.EventStore.Function
    public final Object apply(Object database) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        long cutoff = this.timestampMs;
        // The comparison is strict, so an event stamped exactly at the cutoff is kept.
        return Integer.valueOf(sqLiteDatabase.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
    }

    public OldEventsDeleter(long timestampMs) {
        this.timestampMs = timestampMs;
    }
}
