/*
 * Lends one cached compiled statement at a time, compiling the SQL from createQuery on first use;
 * acquire must be paired with release so the cached statement becomes free again.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public volatile SupportSQLiteStatement cachedStatement;
    public AtomicBoolean inUse;
    private RoomDatabase database;

    protected abstract String createQuery();

    public SharedStatement() {
    }

    public SharedStatement(RoomDatabase database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    public final SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        // Callers that lose this compare-and-set get a freshly compiled statement that is never
        // cached.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                this.cachedStatement = this.database.compileStatement(createQuery());
            }
            return this.cachedStatement;
        } else {
            return this.database.compileStatement(createQuery());
        }
    }

    public final void release(SupportSQLiteStatement statement) {
        // Releasing any other statement leaves the cached one marked in use.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
