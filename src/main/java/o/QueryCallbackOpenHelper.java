/*
 * Wraps another SupportSQLiteOpenHelper so that the databases it hands out report their queries to
 * a Room query callback on the given executor. The database name, write-ahead logging and close go
 * straight to the delegate. Each readable or writable request wraps the delegate's database in a
 * QueryInterceptorDatabase. getDelegate exposes the wrapped helper to code that needs the
 * underlying one.
 */
package o;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public final class QueryCallbackOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
    private final RoomDatabase.QueryCallback queryCallback;
    private final Executor queryCallbackExecutor;
    private final SupportSQLiteOpenHelper delegate;

    public QueryCallbackOpenHelper(SupportSQLiteOpenHelper delegate, RoomDatabase.QueryCallback queryCallback, Executor executor) {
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
    public final SupportSQLiteDatabase getWritableDatabase() {
        // A new interceptor is built on every call, so two calls return distinct wrapper objects
        // around whatever the delegate returns.
        return new QueryInterceptorDatabase(this.delegate.getWritableDatabase(), this.queryCallbackExecutor, this.queryCallback);
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        return new QueryInterceptorDatabase(this.delegate.getReadableDatabase(), this.queryCallbackExecutor, this.queryCallback);
    }

    @Override
    public final void close() {
        // Only the delegate is closed; wrappers handed out earlier hold no resources of their own
        // here.
        this.delegate.close();
    }

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        return this.delegate;
    }
}
