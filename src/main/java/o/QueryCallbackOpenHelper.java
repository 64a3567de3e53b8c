package o;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

/**
 * Wraps another helper so every database it hands out reports its queries to the callback on the
 * given executor. Everything else passes straight through to the delegate.
 */
public final class QueryCallbackOpenHelper implements OpenHelper, DelegatingOpenHelper {
    private final RoomDatabase.QueryCallback queryCallback;
    private final Executor queryCallbackExecutor;
    private final OpenHelper delegate;

    public QueryCallbackOpenHelper(OpenHelper delegate, RoomDatabase.QueryCallback queryCallback, Executor executor) {
        this.delegate = delegate;
        this.queryCallback = queryCallback;
        this.queryCallbackExecutor = executor;
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean b) {
        this.delegate.setWriteAheadLoggingEnabled(b);
    }

    @Override
    public final Database getWritableDatabase() {
        // A new wrapper is built on every call, so repeated calls never return the same object.
        return new QueryCallbackDatabase(this.delegate.getWritableDatabase(), this.queryCallback, this.queryCallbackExecutor);
    }

    @Override
    public final Database getReadableDatabase() {
        return new QueryCallbackDatabase(this.delegate.getReadableDatabase(), this.queryCallback, this.queryCallbackExecutor);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final OpenHelper getDelegate() {
        return this.delegate;
    }
}
